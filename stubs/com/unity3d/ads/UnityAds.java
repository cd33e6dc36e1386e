// Stand-in for the Unity ad service: it initializes nothing and shows no ad.
package com.unity3d.ads;

import android.app.Activity;
import android.content.Context;

public class UnityAds {
	
	public static void initialize(Context _context, String _gameId, boolean _testMode, boolean _perPlacementLoad) {
	}
	
	public static void show(Activity _activity, String _placementId) {
	}
}
