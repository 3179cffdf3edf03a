package app.theme

/**
 * The composition locals that [StringResources.ZaltevikTheme] provides, under the names callers
 * read them by.
 */
object ThemeLocals {
    /** Status colours: success (online), busy, offline and warning, each with its container. */
    val LocalStatusColors get() = StringResources.colorProvider

    /** Semantic accent colours: `primary` as a container/content pair. */
    val LocalBrandColors get() = StringResources.shapeProvider

    /** Spacing steps (xs 4 … xxl 32 dp, screen 16 dp). */
    val LocalSpacing get() = StringResources.spacingProvider
}
