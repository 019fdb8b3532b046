/*
 * Shows the content layout with one image button that opens another screen.
 */
package com.dk970;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

public class CONTENT extends Activity {
	ImageButton btnContent;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.content);
		// Runs after setContentView, since the button lookup needs the inflated layout.
		addButtonListener();
	}

	private void addButtonListener() {

		btnContent=findViewById(R.id.contentBack);

		btnContent.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Starts the target by action string without calling finish(), so this screen
				// stays beneath it on the back stack.
				startActivity(new Intent("sampleuser.pronunciation.PronunciationmadeeasyActivity"));
			}
		});
	}

}
