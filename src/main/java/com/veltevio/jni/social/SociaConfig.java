/*
 * An empty interface with no constants or methods, so implementing it adds nothing.
 */
package com.veltevio.jni.social;

public interface SociaConfig {
}
