package com.elletix.wollight.ui.screen

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.elletix.wollight.R

/**
 * These are shared, capture-free content lambdas for the scan screen.
 */
internal object ComposableSingletonsScanScreen {
  internal val title: @Composable () -> Unit = {
      Text(stringResource(R.string.scan_title))
  }
  internal val backIcon: @Composable () -> Unit = {
      // Accessibility services read contentDescription, and this icon carries no other text.
      Icon(Icons.Default.ArrowBack, contentDescription =
       stringResource(R.string.common_back))
  }
  /**
   * The RowScope receiver fits slot parameters that lay out in a row, such as Material3 button
   * content.
   */
  internal val stopLabel: @Composable RowScope.() -> Unit = {
      Text(stringResource(R.string.scan_stop))
  }
  internal val startLabel: @Composable RowScope.() -> Unit = {
      Text(stringResource(R.string.scan_start))
  }
  /**
   * This shows the same text as the next lambda, but each of the two call sites keeps a lambda of
   * its own.
   */
  internal val registerLabel: @Composable RowScope.() -> Unit = {
      Text(stringResource(R.string.scan_register))
  }
  internal val registerConfirmLabel: @Composable RowScope.() -> Unit = {
      Text(stringResource(R.string.scan_register))
  }
  internal val cancelLabel: @Composable RowScope.() -> Unit = {
      Text(stringResource(R.string.common_cancel))
  }
  internal val registerDialogTitle: @Composable () -> Unit = {
      Text(stringResource(R.string.scan_register_dialog_title))
  }
  internal val deviceNameLabel: @Composable () -> Unit = {
      Text(stringResource(R.string.common_device_name))
  }
}
