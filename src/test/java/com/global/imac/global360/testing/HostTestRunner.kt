package com.global.imac.global360.testing

import java.lang.reflect.Method
import java.lang.reflect.Modifier
import org.junit.runners.model.FrameworkMethod
import org.robolectric.RobolectricTestRunner
import org.robolectric.internal.AndroidSandbox
import org.robolectric.internal.bytecode.Sandbox

/**
 * Robolectric as the app's host, starting it as Android does: the manifest's content providers
 * (Firebase's and ML Kit's init providers) are created before ApplicationRetail.onCreate. Robolectric
 * has that step but leaves it off by default.
 */
class HostTestRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {
    override fun beforeTest(sandbox: Sandbox, method: FrameworkMethod, bootstrappedMethod: Method) {
        // Each test is a new start of the app in the same JVM: the libraries' process-wide
        // singletons that Android would get fresh with a new process are cleared.
        val loader = sandbox.robolectricClassLoader
        loader.loadClass("org.koin.core.context.GlobalContext").let { it.getMethod("stopKoin").invoke(it.getField("INSTANCE").get(null)) }
        loader.loadClass("com.google.firebase.FirebaseApp").getMethod("clearInstancesForTest").invoke(null)
        loader.loadClass("com.google.mlkit.common.sdkinternal.MlKitContext").let { mlKit ->
            mlKit.declaredFields.filter { Modifier.isStatic(it.modifiers) && it.type == mlKit }
                .forEach { it.isAccessible = true; it.set(null, null) }
        }
        val environment = (sandbox as AndroidSandbox).testEnvironment
        environment.javaClass.getMethod("setInstallContentProviders", Boolean::class.javaPrimitiveType)
            .invoke(environment, true)
        super.beforeTest(sandbox, method, bootstrappedMethod)
    }
}
