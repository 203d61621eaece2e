package com.vellanex.mbaandaccounting;

import org.robolectric.config.AndroidConfigurer;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;
import org.robolectric.internal.bytecode.Interceptors;
import org.robolectric.internal.bytecode.ShadowProviders;

/**
 * Robolectric's sandbox set-up, plus one rule: the app's Apache HTTP client (httpclient 4.5.14) is loaded
 * whole from the class path. Otherwise the sandbox takes the few org.apache.http classes that android-all
 * holds (Android's own SSLSocketFactory among them) ahead of httpclient's, and every https request of a
 * DefaultHttpClient fails (IncompatibleClassChangeError). Registered in META-INF/services.
 */
public class SandboxConfigurer extends AndroidConfigurer {
	public SandboxConfigurer(ShadowProviders providers) {
		super(providers);
	}

	@Override
	public void configure(InstrumentationConfiguration.Builder builder, Interceptors interceptors) {
		// The base set-up runs first; this rule only adds to it.
		super.configure(builder, interceptors);
		// The dot-ended prefix covers every class under org.apache.http. None of them is taken
		// into the sandbox, so all of them come from the class path.
		builder.doNotAcquirePackage("org.apache.http.");
	}
}
