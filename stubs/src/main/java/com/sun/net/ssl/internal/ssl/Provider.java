package com.sun.net.ssl.internal.ssl;

/**
 * Stand-in for JDK 8's JSSE provider class, which JDK 17 no longer has. Like the JDK's own, it is
 * a provider named "SunJSSE", so Security.addProvider(new Provider()) finds that name installed,
 * returns -1 and changes nothing.
 */
public final class Provider extends java.security.Provider {
	public Provider() {
		// Registers no services, unlike JDK 8's class, whose constructor also supplies the SunJSSE
		// algorithms such as SSLContext.
		super("SunJSSE", 1.0, "Stand-in for JDK 8's SunJSSE provider class");
	}
}
