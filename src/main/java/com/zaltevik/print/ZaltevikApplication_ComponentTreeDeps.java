/*
 * Empty final class with no members, state or behavior.
 */
package com.zaltevik.print;

public final class ZaltevikApplication_ComponentTreeDeps {
}
