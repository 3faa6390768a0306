package com.elletix.wollight.ui.screen

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.res.stringResource

import com.elletix.wollight.R

/**
 * Each lambda captures nothing, so one shared instance is reused on every recomposition instead of
 * a new one being allocated per call.
 */
internal object ComposableSingletonsDeviceListScreen {
  /**
   * The first argument is the composition group key and must stay unique within this object.
   * stringResource resolves during composition, so the text follows locale changes.
   */
  internal var title: @Composable () -> Unit = composableLambdaInstance(2075369635, false, @Composable {
      Text(stringResource(R.string.list_title))
  }) as @Composable () -> Unit
  internal var scanIcon: @Composable () -> Unit = composableLambdaInstance(-901377616, false, @Composable {
      Icon(Icons.Default.Search, contentDescription =
       stringResource(R.string.list_scan))
  }) as @Composable () -> Unit
  internal var deleteConfirmLabel: @Composable RowScope.() -> Unit = @Composable fun RowScope.() {
      Text(stringResource(R.string.list_delete_confirm))
  }
  internal var cancelLabel: @Composable RowScope.() -> Unit = @Composable fun RowScope.() {
      Text(stringResource(R.string.common_cancel))
  }
  internal var deleteTitle: @Composable () -> Unit = composableLambdaInstance(2107322800, false, @Composable {
      Text(stringResource(R.string.list_delete_title))
  }) as @Composable () -> Unit
}
