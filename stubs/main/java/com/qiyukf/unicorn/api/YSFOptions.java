/* Stand-in for the Qiyu SDK's options; null takes the SDK's defaults. */
package com.qiyukf.unicorn.api;

/**
 * Empty here, while the SDK's YSFOptions carries its settings as fields.
 */
public class YSFOptions {
}
