// Stand-in for cocos2d-x's Cocos2dxActivity: the engine is not rebuilt. A plain full-screen
// placeholder shows where the game's scenes would draw.
package org.cocos2dx.lib;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

public class Cocos2dxActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Cocos2dxHelper.init(this);
		View gameSurface = new View(this);
		gameSurface.setBackgroundColor(Color.rgb(30, 58, 95));
		setContentView(gameSurface);
	}
}
