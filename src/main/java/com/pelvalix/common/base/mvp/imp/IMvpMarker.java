/*
 * Declares no members, so implementing it only tags a type.
 */
package com.pelvalix.common.base.mvp.imp;

public interface IMvpMarker {
}
