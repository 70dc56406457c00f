package com.telleria.Kiwano3dFramework.camera;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.math.Vector3;

public class CameraMapper {
	private Camera camera;
	/**
	 * Reused by every call to avoid allocation, so one instance is not for concurrent use.
	 */
	private Vector3 scratch;
	
	public CameraMapper(Camera cam){
		camera = cam;
		scratch = new Vector3();
	}
	
	public float unprojectX(float coordX){
		// Clears the unused components so values from an earlier call cannot affect the result.
		scratch.y = 0;
		scratch.x = coordX;
		scratch.z = 0;
		camera.unproject(scratch);
		return scratch.x;
	}
	
	public float unprojectY(float coordY){
		scratch.x = 0;
		scratch.y = coordY;
		scratch.z = 0;
		camera.unproject(scratch);
		return scratch.y;
	}
	
	public float projectY(float coordY){
		scratch.x = 0;
		scratch.y = coordY;
		scratch.z = 0;
		camera.project(scratch);
		return scratch.y;
	}
	
	public float projectX(float coordX){
		scratch.x = coordX;
		scratch.y = 0;
		scratch.z = 0;
		camera.project(scratch);
		return scratch.x;
	}
	
	/**
	 * Converts a width in screen pixels to a width in the camera's viewport units.
	 */
	public float toWorldWidth(float pixelWidth){
		float deviceWidth = Gdx.graphics.getWidth();
		return camera.viewportWidth / deviceWidth * pixelWidth;
	}
	
	/**
	 * Converts a height in screen pixels to a height in the camera's viewport units.
	 */
	public float toWorldHeight(float pixelHeight){
		float deviceHeight = Gdx.graphics.getHeight();
		return camera.viewportHeight / deviceHeight * pixelHeight;
	}
}
