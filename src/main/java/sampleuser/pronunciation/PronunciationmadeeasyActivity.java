/*
 * Inflates the main layout, then wires its AboutUs image button to start whatever activity handles
 * the implicit action com.dk970.CONTENT. Setting the layout has to come before the button lookup.
 */
package sampleuser.pronunciation;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

import com.dk970.R;

public class PronunciationmadeeasyActivity extends Activity {
	ImageButton btnAboutUs;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		addButtonListener();
	}

	private void addButtonListener() {

		// findViewById searches only the content view set in onCreate, so it finds the button only
		// if R.layout.main contains R.id.AboutUs; otherwise the next line throws a
		// NullPointerException.
		btnAboutUs=findViewById(R.id.AboutUs);

		btnAboutUs.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				startActivity(new Intent("com.dk970.CONTENT"));
			}
		});
	}

}
