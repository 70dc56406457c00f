package com.telleria.Kiwano3dFramework.KiwanoUtils;

import com.badlogic.gdx.utils.Disposable;

/*
 * Marker interface for disposable resources.
 */
public interface DisposableResource extends Disposable {

}
