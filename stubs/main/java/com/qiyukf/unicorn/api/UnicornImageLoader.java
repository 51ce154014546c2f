/* Stand-in for the Qiyu SDK's image loader type; null takes the SDK's default. */
package com.qiyukf.unicorn.api;

/**
 * Empty here, while the SDK's interface declares the image-loading calls.
 */
public interface UnicornImageLoader {
}
