/*
 * Loads all stored collection entries into the collection's temporary list, then sends message 3
 * to its publicHandler. The list is stored first so that the handler finds it in place.
 */
package com.sollavan.mcd33183.activity.simpleheight;

import com.sollavan.mcd.db.CollectionDao;

public class CollectionLoadTask implements Runnable {
	private HCollection collection;

	public CollectionLoadTask(HCollection collection) { this.collection = collection; }

	public void run() {
		HCollection.setTempVoList(collection, new CollectionDao(HCollection.getContext(collection)).findAll());
		collection.publicHandler.sendEmptyMessage(3);
	}
}
