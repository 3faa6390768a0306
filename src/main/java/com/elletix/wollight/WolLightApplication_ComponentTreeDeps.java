/*
 * Empty final class with no members, state or methods.
 */
package com.elletix.wollight;

public final class WolLightApplication_ComponentTreeDeps {
}
