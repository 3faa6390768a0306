/*
 * Holds fixed composable lambdas for the device list screen's title, scan icon, delete dialog
 * title and delete dialog button labels.
 */
package com.elletix.wollight.ui.screen

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.elletix.wollight.R

/**
 * Each lambda is built once as a property of this object and captures nothing, so callers get the
 * same instance on every recomposition.
 */
internal object ComposableSingletonsDeviceListScreen {
  /**
   * stringResource resolves during composition, so the text follows locale changes.
   */
  internal val title: @Composable () -> Unit = {
      Text(stringResource(R.string.list_title))
  }
  /**
   * The content description gives the icon-only scan action a spoken label.
   */
  internal val scanIcon: @Composable () -> Unit = {
      Icon(Icons.Default.Search, contentDescription =
       stringResource(R.string.list_scan))
  }
  /**
   * The RowScope receiver fits the content slot of material3 buttons.
   */
  internal val deleteConfirmLabel: @Composable RowScope.() -> Unit = {
      Text(stringResource(R.string.list_delete_confirm))
  }
  internal val cancelLabel: @Composable RowScope.() -> Unit = {
      Text(stringResource(R.string.common_cancel))
  }
  internal val deleteTitle: @Composable () -> Unit = {
      Text(stringResource(R.string.list_delete_title))
  }
}
