/*
 * Holds scene nodes in a growable list and reads them back by their insertion index.
 */
package net.midalor.ubuntulwp.batch;

import com.badlogic.gdx.utils.Array;
import com.telleria.Kiwano3dFramework.KiwanoUtils.node.SceneNode;

public class Bucket
{
	private final int capacity = 50;

	Array<SceneNode> items;


	public Bucket()
	{

		// The array is unordered; 50 is only its starting room, not a cap, since it grows.
		items = new Array(false,capacity);

	}


	public void add(SceneNode node)
	{
		items.add(node);
	}


	public SceneNode get(int index)
	{
		return items.get(index);
	}


	public int size()
	{
		return items.size;
	}

}
