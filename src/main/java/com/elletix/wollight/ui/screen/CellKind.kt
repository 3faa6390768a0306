package com.elletix.wollight.ui.screen

/**
 * Private to this file, so no other file can refer to these kinds.
 */
private enum class CellKind {
    Ok,
    Ng,
    Current,
    Todo,
    Skipped
}
