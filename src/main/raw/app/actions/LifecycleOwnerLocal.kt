package app.actions

import androidx.lifecycle.LifecycleOwner
import app.core2.MarkerAnnotation
import locals.ProvidableLocal
import locals.StaticProvidableLocal

// Reuses the Compose UI local when it can be loaded and is not marked; otherwise a local that fails when read.
val LocalLifecycleOwner: ProvidableLocal<LifecycleOwner> = runCatching {
    // Looked up by reflection; a missing class or method, or any exception thrown here, makes
    // runCatching yield null and so selects the fallback below.
    val d = LifecycleOwner::class.java.classLoader!!.loadClass("androidx.compose.ui.platform.AndroidCompositionLocals_androidKt").getMethod("getLocalLifecycleOwner")
    // A marked method, or a result that is not a ProvidableLocal, also gives null; the fallback
    // local throws through SerializerProvider(0) when read.
    if (d.annotations.any { it is MarkerAnnotation }) null else d.invoke(null) as? ProvidableLocal<LifecycleOwner>
}.getOrNull() ?: StaticProvidableLocal(SerializerProvider(0))
