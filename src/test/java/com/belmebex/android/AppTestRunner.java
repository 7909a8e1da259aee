package com.belmebex.android;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import com.belmebex.backend.BackendRunner;

import org.robolectric.internal.bytecode.InstrumentationConfiguration;

/**
 * Robolectric runner with the stand-in backend (BackendRunner) whose sandboxes share io.objectbox, so that
 * ObjectBox's JNI library loads once per JVM.
 */
public class AppTestRunner extends BackendRunner {
    public AppTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .doNotAcquirePackage("io.objectbox").build();
    }
}
