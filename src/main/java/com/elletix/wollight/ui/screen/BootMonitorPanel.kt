/*
 * Renders a card that tracks a boot-monitor run through the Running, Responded and TimedOut states
 * of BootMonitorState, and draws nothing for any other state. BootMonitorPanel first reduces the
 * state to an elapsed time, a progress fraction and the list of attempts. It then maps each grid
 * index to a CellKind through cellKind and draws it with StripCell. The legend uses LegendMarker,
 * which draws Ok and Ng markers itself with the same colours and hands the empty kinds to
 * StripCell, so markers and cells match. The only local state is tickElapsed, which a coroutine
 * refreshes while the state is Running.
 */
package com.elletix.wollight.ui.screen

import android.os.SystemClock
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.elletix.wollight.R
import com.elletix.wollight.network.BootMonitorConfig
import com.elletix.wollight.network.PingResult
import com.elletix.wollight.ui.viewmodel.BootMonitorState
import kotlinx.coroutines.delay

/**
 * Running 中に進捗表示用の経過時間を更新する間隔 (秒表示は floor(ms/1000))。
 */
private const val UI_TICK_MS = 250L

/** モニタの監視期間 (ms)。 */
private const val TOTAL_WINDOW_MS = BootMonitorConfig.DEADLINE_MS

/** ストリップの格数。 */
private const val ATTEMPT_LIMIT = BootMonitorConfig.DISPLAY_CELLS

/**
 * 起動モニタパネル。
 *
 * Running/Responded/TimedOut の各状態で次の構成を表示する:
 * 見出し状態ピル + 経過秒 (Mono)、期限プログレス、30 格ストリップと凡例、
 * 試行行 (Running の [中止])、Responded / TimedOut の補足文。
 *
 * @param state モニタ状態。Running 中の経過はアプリの時計 (startedAt からの実時間) と
 *   受信した elapsedMs の大きい方を使う。
 * @param onCancel [中止] ボタンのコールバック。
 * @param modifier 外部から注入する Modifier。
 */
@Composable
fun BootMonitorPanel(
    state: BootMonitorState,
    onCancel: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Running 中、アプリの時計 (startedAt からの実時間) を 250ms 毎に更新する。
    // 秒表示・プログレスバーはこの値も使う。
    val tickElapsed = remember { mutableLongStateOf(0L) }
    val isRunning = state is BootMonitorState.Running
    if (state is BootMonitorState.Running) {
        val startedAt = state.startedAt
        // Keying on startedAt restarts the loop when a new run begins. The effect sits inside the
        // Running branch, so it leaves composition and is cancelled once the state changes.
        LaunchedEffect(startedAt) {
            while (true) {
                // A clock reading before startedAt clamps to 0, and the value never grows past the
                // window, so the bar cannot overshoot.
                tickElapsed.longValue = (SystemClock.elapsedRealtime() - startedAt).coerceIn(0, TOTAL_WINDOW_MS)
                delay(UI_TICK_MS)
            }
        }
    }
    // 表示値: Running は「アプリの時計」と直近更新 elapsedMs の大きい方。
    val elapsedMs: Long
    val progress: Float
    val attempts: List<PingResult>
    // Every branch assigns all three vals. Any state other than the three handled ones returns
    // here, before anything is drawn.
    when (state) {
        is BootMonitorState.Running -> {
            // Taking the larger value keeps the display from stepping back when a reported update
            // lags the local clock. For example, a tick of 4300 ms and a reported 5000 ms show
            // 5000 ms, which reads as 5 seconds.
            elapsedMs = maxOf(tickElapsed.longValue, state.elapsedMs).coerceAtMost(TOTAL_WINDOW_MS)
            progress = elapsedMs.toFloat() / TOTAL_WINDOW_MS
            attempts = state.attempts
        }
        is BootMonitorState.Responded -> {
            // Responded ignores the local clock and uses only the reported elapsed time, clamped
            // to the window.
            elapsedMs = state.elapsedMs.coerceIn(0, TOTAL_WINDOW_MS)
            progress = elapsedMs.toFloat() / TOTAL_WINDOW_MS
            attempts = state.attempts
        }
        is BootMonitorState.TimedOut -> {
            // A timeout pins the display to the full window and the bar to full.
            elapsedMs = TOTAL_WINDOW_MS
            progress = 1f
            attempts = state.attempts
        }
        else -> return
    }

    val colorScheme = MaterialTheme.colorScheme
    // Running uses the secondary colours, Responded the primary colours, and TimedOut falls
    // through to the error colours.
    val (pillContainer, pillContent) = when (state) {
        is BootMonitorState.Running ->
            colorScheme.secondaryContainer to colorScheme.onSecondaryContainer
        is BootMonitorState.Responded ->
            colorScheme.primaryContainer to colorScheme.onPrimaryContainer
        else ->
            colorScheme.errorContainer to colorScheme.onErrorContainer
    }

    Card(modifier = modifier.fillMaxWidth()) {
        Column(modifier = Modifier.padding(10.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            // 状態ピル + 経過秒表示
            Row(
                Modifier
                    .fillMaxWidth()
                    .background(pillContainer, RoundedCornerShape(10.dp))
                    .padding(horizontal = 10.dp, vertical = 8.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Bottom,
            ) {
                Column(Modifier.weight(1f)) {
                    val pillTitle = when (state) {
                        is BootMonitorState.Running -> stringResource(R.string.boot_monitor_running)
                        is BootMonitorState.Responded -> stringResource(R.string.boot_monitor_responded)
                        else -> stringResource(R.string.boot_monitor_timeout)
                    }
                    // The window is passed to the string in whole seconds, using integer division.
                    val pillSub = when (state) {
                        is BootMonitorState.Running ->
                            stringResource(R.string.boot_monitor_running_sub, (TOTAL_WINDOW_MS / 1000).toInt())
                        is BootMonitorState.Responded ->
                            stringResource(R.string.boot_monitor_responded_sub)
                        else ->
                            stringResource(R.string.boot_monitor_timeout_sub, (TOTAL_WINDOW_MS / 1000).toInt())
                    }
                    Text(pillTitle, color = pillContent, fontSize = 15.sp)
                    Text(pillSub, color = pillContent, fontSize = 11.sp)
                }
                // Integer division floors the seconds, so 4999 ms shows as 4.
                Text(
                    text = stringResource(R.string.boot_monitor_elapsed, (elapsedMs / 1000).toInt()),
                    color = pillContent,
                    fontSize = 24.sp,
                    fontFamily = FontFamily.Monospace,
                )
            }

            // progress is already within 0 to 1 on every branch; the coerce in the lambda keeps
            // the indicator bounded anyway.
            LinearProgressIndicator(
                progress = { progress.coerceIn(0f, 1f) },
                modifier = Modifier.fillMaxWidth(),
                // stop indicator は描かない。
                drawStopIndicator = {},
            )

            // 30 格グリッド (3 行 x 10 列)
            Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
                // row takes the first index of each row: 0, 10, 20 and so on.
                for (row in 0 until ATTEMPT_LIMIT step 10) {
                    Row(
                        Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(4.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // The row label is one-based, so rows read 1, 11, 21, matching attempt
                        // numbers.
                        Text(
                            "${row + 1}",
                            modifier = Modifier.width(22.dp),
                            fontSize = 10.sp,
                            fontFamily = FontFamily.Monospace,
                        )
                        // The upper bound is capped at ATTEMPT_LIMIT, so a last row can hold fewer
                        // than 10 cells. Each cell has weight 1f, so the cells in that row stretch
                        // wider.
                        for (col in row until (row + 10).coerceAtMost(ATTEMPT_LIMIT)) {
                            StripCell(
                                kind = cellKind(col, attempts, isRunning),
                                modifier = Modifier.weight(1f),
                            )
                        }
                    }
                }
            }

            // 凡例
            Row(
                horizontalArrangement = Arrangement.spacedBy(10.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The legend markers come from LegendMarker, so they match the look of the strip
                // cells.
                LegendItem(CellKind.Ok, stringResource(R.string.boot_monitor_legend_ok))
                LegendItem(CellKind.Ng, stringResource(R.string.boot_monitor_legend_ng))
                LegendItem(
                    if (isRunning) CellKind.Todo else CellKind.Skipped,
                    stringResource(R.string.boot_monitor_legend_todo),
                )
            }

            // The divider separates the grid and legend from the footer and notes.
            HorizontalDivider()

            // 試行行
            Row(
                Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.SpaceBetween,
            ) {
                // Responded shows the number and elapsed time of the last attempt. An empty list
                // falls back to the list size (0) and 0 ms. Running shows the attempt in progress:
                // with 3 finished attempts it reads 4.
                val attemptLine = when (state) {
                    is BootMonitorState.Responded -> {
                        val last = state.attempts.lastOrNull()
                        stringResource(
                            R.string.boot_monitor_foot_responded,
                            last?.attemptNumber ?: state.attempts.size,
                            last?.elapsedMs ?: 0L,
                        )
                    }
                    is BootMonitorState.TimedOut ->
                        stringResource(R.string.boot_monitor_foot_timeout, state.attempts.size)
                    else ->
                        stringResource(R.string.boot_monitor_foot_running, attempts.size + 1)
                }
                // The weight lets the text take the remaining width, so the cancel button stays at
                // the right edge.
                Text(attemptLine, modifier = Modifier.weight(1f), fontSize = 13.sp)
                // The cancel button exists only while the state is Running.
                if (state is BootMonitorState.Running) {
                    TextButton(onClick = onCancel) { Text(stringResource(R.string.boot_monitor_cancel)) }
                }
            }

            // 補足文 (Responded / TimedOut のみ)
            when (state) {
                is BootMonitorState.Responded ->
                    Text(stringResource(R.string.boot_monitor_note_responded), fontSize = 11.sp)
                is BootMonitorState.TimedOut ->
                    Text(stringResource(R.string.boot_monitor_note_timeout), fontSize = 11.sp)
                else -> Unit
            }
        }
    }
}

private enum class CellKind { Ok, Ng, Current, Todo, Skipped }

private fun cellKind(index: Int, attempts: List<PingResult>, running: Boolean): CellKind = when {
    index < attempts.size -> if (attempts[index].reachable) CellKind.Ok else CellKind.Ng
    // 実行中は index == attempts.size が現在点。非実行時の未到達は skipped。
    running && index == attempts.size -> CellKind.Current
    running -> CellKind.Todo
    else -> CellKind.Skipped
}

/**
 * One legend entry is a 16dp marker followed by a 10sp label.
 */
@Composable
private fun LegendItem(kind: CellKind, label: String) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // 凡例マーカーはストリップの格と同じ見た目にする。
        LegendMarker(kind)
        // The label inherits the row's vertical centring beside the marker.
        Text(label, fontSize = 10.sp)
    }
}

/**
 * 30 格ストリップの実物と同じデザインの 16dp 凡例マーカー。
 * 成功/失敗は角丸塗り (ok=primary + ✓ / ng=errorContainer + ×、[StripCell] と同一色配合)、
 * それ以外は [StripCell] の罫線のみの空格。
 */
@Composable
private fun LegendMarker(kind: CellKind) {
    // Markers have a fixed 16dp size, unlike strip cells, whose size comes from row weight.
    val scheme = MaterialTheme.colorScheme
    val shape = RoundedCornerShape(4.dp)
    // The fixed-size modifier is reused for the background boxes and is also passed to StripCell
    // for the empty kinds.
    val size = Modifier.size(16.dp)
    // フォントパディングを外して中心配置 (+ both トリム) にし、16dp 格の中央に
    // 「✓」「×」の字形を載せる。
    val glyph = TextStyle(
        fontSize = 10.sp,
        lineHeight = 10.sp,
        platformStyle = PlatformTextStyle(includeFontPadding = false),
        lineHeightStyle = LineHeightStyle(
            alignment = LineHeightStyle.Alignment.Center,
            trim = LineHeightStyle.Trim.Both,
        ),
    )
    // Ok and Ng are drawn here so they can use the smaller glyph style in a 16dp box. Every other
    // kind delegates to StripCell with the fixed size.
    when (kind) {
        CellKind.Ok ->
            Box(size.background(scheme.primary, shape), contentAlignment = Alignment.Center) {
                Text("✓", color = scheme.onPrimary, style = glyph)
            }
        CellKind.Ng ->
            Box(size.background(scheme.errorContainer, shape), contentAlignment = Alignment.Center) {
                // The colour pairing matches the Ng case in StripCell.
                Text("×", color = scheme.error, style = glyph)
            }
        else -> StripCell(kind, size)
    }
}

/**
 * StripCell draws one cell for any CellKind. It serves both the grid and the empty legend markers,
 * so a visual change here affects both.
 */
@Composable
private fun StripCell(kind: CellKind, modifier: Modifier) {
    val scheme = MaterialTheme.colorScheme
    // aspectRatio makes each cell square, so its height follows the width that the caller's weight
    // or size gives it.
    val cell = modifier.aspectRatio(1f)
    val shape = RoundedCornerShape(4.dp)
    when (kind) {
        CellKind.Ok -> Box(
            cell.background(scheme.primary, shape),
            contentAlignment = Alignment.Center,
        ) { Text("✓", color = scheme.onPrimary, fontSize = 11.sp) }
        CellKind.Ng -> Box(
            cell.background(scheme.errorContainer, shape),
            contentAlignment = Alignment.Center,
        ) { Text("×", color = scheme.error, fontSize = 11.sp) }
        // The in-progress cell stands out by a 2dp primary border, thicker than the 1dp of the
        // other empty cells.
        CellKind.Current -> Box(
            cell.border(BorderStroke(2.dp, scheme.primary), shape),
        )
        CellKind.Todo -> Box(
            cell.border(BorderStroke(1.dp, scheme.outline.copy(alpha = 0.45f)), shape),
        )
        CellKind.Skipped -> Box(
            cell.border(BorderStroke(1.dp, scheme.outlineVariant.copy(alpha = 0.5f)), shape),
        )
    }
}
