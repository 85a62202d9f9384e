/*
 * Shows a bundled PDF of names chosen by a category row. It reads the "name", "class" and "pos"
 * extras sent by CategoryItemClickListener, puts the name into the action bar title, and loads the
 * asset "b" or "g" followed by the position and ".pdf". For example, class "Girl" with pos "3"
 * loads g3.pdf.
 */
package com.elrivio.muslimbabynameswithurdumeaning;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.github.barteksc.pdfviewer.PDFView;

public class PdfActivity extends AppCompatActivity {

    public PDFView pdfView;
    public String name,position,level;



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf);
        name = getIntent().getStringExtra("name");
        level = getIntent().getStringExtra("class");
        position = getIntent().getStringExtra("pos");
        // The title quotes the passed name followed by a fixed phrase written as Unicode escapes.
        getSupportActionBar().setTitle("\""+name+"\" \u0633\u06d2 \u0634\u0631\u0648\u0639 \u06c1\u0648\u0646\u06d2 \u0648\u0627\u0644\u06d2 \u0646\u0627\u0645");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        pdfView = findViewById(R.id.pdfv);
        // Any other class value loads no document.
        if(level.equals("Boy")){
            pdfView.fromAsset("b" + position + ".pdf").load();
        }else if(level.equals("Girl")){
            pdfView.fromAsset("g" + position + ".pdf").load();
        }

    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up first runs the back action, which finishes this activity; the result comes from the
        // default Up handling.
        onBackPressed();
        return super.onSupportNavigateUp();
    }

}
