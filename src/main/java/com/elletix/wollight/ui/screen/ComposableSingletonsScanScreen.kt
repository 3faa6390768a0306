package com.elletix.wollight.ui.screen

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.res.stringResource

import com.elletix.wollight.R

/**
 * These are shared, capture-free content lambdas for the scan screen. Each key passed to
 * composableLambdaInstance must stay unique here, because the keys identify groups in the
 * composition.
 */
internal object ComposableSingletonsScanScreen {
  internal var title: @Composable () -> Unit = composableLambdaInstance(2095300269, false, @Composable {
      Text(stringResource(R.string.scan_title))
  }) as @Composable () -> Unit
  internal var backIcon: @Composable () -> Unit = composableLambdaInstance(1901676365, false, @Composable {
      // Accessibility services read contentDescription, and this icon carries no other text.
      Icon(Icons.Default.ArrowBack, contentDescription =
       stringResource(R.string.common_back))
  }) as @Composable () -> Unit
  /**
   * The RowScope receiver fits slot parameters that lay out in a row, such as Material3 button
   * content.
   */
  internal var stopLabel: @Composable RowScope.() -> Unit = @Composable fun RowScope.() {
      Text(stringResource(R.string.scan_stop))
  }
  internal var startLabel: @Composable RowScope.() -> Unit = @Composable fun RowScope.() {
      Text(stringResource(R.string.scan_start))
  }
  /**
   * This shows the same text as the next lambda but has its own key, so the two call sites keep
   * separate composition groups.
   */
  internal var registerLabel: @Composable RowScope.() -> Unit = @Composable fun RowScope.() {
      Text(stringResource(R.string.scan_register))
  }
  internal var registerConfirmLabel: @Composable RowScope.() -> Unit = @Composable fun RowScope.() {
      Text(stringResource(R.string.scan_register))
  }
  internal var cancelLabel: @Composable RowScope.() -> Unit = @Composable fun RowScope.() {
      Text(stringResource(R.string.common_cancel))
  }
  internal var registerDialogTitle: @Composable () -> Unit = composableLambdaInstance(198669626, false, @Composable {
      Text(stringResource(R.string.scan_register_dialog_title))
  }) as @Composable () -> Unit
  internal var deviceNameLabel: @Composable () -> Unit = composableLambdaInstance(-618614465, false, @Composable {
      Text(stringResource(R.string.common_device_name))
  }) as @Composable () -> Unit
}
