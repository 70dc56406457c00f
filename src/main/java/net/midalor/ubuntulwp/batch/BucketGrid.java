/*
 * Builds a fixed number of empty buckets up front, so scene nodes can be filed into a bucket by
 * index and read back.
 */
package net.midalor.ubuntulwp.batch;

import com.badlogic.gdx.utils.Array;
import com.telleria.Kiwano3dFramework.KiwanoUtils.node.SceneNode;

public class BucketGrid
{

	Array<Bucket> buckets;


	public BucketGrid(int size)
	{
		buckets = new Array<Bucket>(true,size);

		createBuckets(size);
	}


	private void createBuckets(int size)
	{
		for (int i = 0; i < size; i++)
		{
			buckets.add(new Bucket());
		}

	}


	public void addToBucket(int index, SceneNode node)
	{

		// The index must lie in 0 to size-1; the buckets never grow after construction.
		buckets.get(index).add(node);

	}


	public int size()
	{
		return buckets.size;
	}


	public Bucket getBucket(int i)
	{

		return buckets.get(i);
	}

}
