/*
 * Shows the walkthrough section on getting the green key as an HTML page inside a Fragment's
 * WebView. onCreateView inflates the shared layout, configures the WebView with padding, a default
 * chrome client, JavaScript and a zoom from getScale, then loads a fixed HTML string that includes
 * remote screenshots. onViewCreated follows and sets the activity title for the section.
 */
package com.belvera.helloguideneighbor.walkthroughneighbor;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * Has the same structure as the other walkthrough fragments. Only the loaded HTML and the title
 * text differ.
 */
public class greenKey extends Fragment {

    WebView ww1;
    private int whoID=1;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is inflated without a parent so that the fragment framework can attach it
        // itself after it is returned.
        View malayout = inflater.inflate(R.layout.layout_fragment,null);
        WebView ww1 = malayout.findViewById(R.id.ww1);
        ww1.setPadding(5,5,5,5);
        final WebSettings webSettings = ww1.getSettings();
        ww1.setWebChromeClient(new WebChromeClient() {});
        // getScale reads the display through getActivity(), so the fragment must already be
        // attached when this runs, which holds during onCreateView.
        ww1.setInitialScale(getScale());
        webSettings.setJavaScriptEnabled(true);
        // The steps sit in one inline HTML string with a heading and list items. Each screenshot
        // is an absolute remote address, so the pictures need network access while the text does
        // not.
        ww1.loadDataWithBaseURL("","<h3>AAct3: How to get the green key? | Walkthrough</h3><div class=\"bpic\"><center><br><img src=\"https://guides.gamepressure.com/hello_neighbor/gfx/word/421062735.jpg\" width=\"300\" height=\"150\" alt=\"1 - Act3: How to get the green key? | Walkthrough - Walkthrough - Hello Neighbor Game Guide\"></div><br></center><LI>Now, it is time to get the <b>green key</b>. Go to the room with tracks, from which you jumped onto the roof with trees. You need to get rid of the boxes visible in the screenshot above. Build a tower out of the boxes to continue.</LI> \n" +
                "\n" +
                "<div class=\"bpicopc\"><center><br><img src=\"https://guides.gamepressure.com/hello_neighbor/gfx/word/421062750.jpg\" width=\"300\" height=\"150\" alt=\"2 - Act3: How to get the green key? | Walkthrough - Walkthrough - Hello Neighbor Game Guide\"></div><br></center><LI>Inside the room, you will find <b>the green key</b>. Pick it up.</LI> \n" +
                "\n" +
                "<div class=\"bpic\"><center><br><img src=\"https://guides.gamepressure.com/hello_neighbor/gfx/word/421062766.jpg\" width=\"300\" height=\"150\" alt=\"3 - Act3: How to get the green key? | Walkthrough - Walkthrough - Hello Neighbor Game Guide\"></div><br></center><LI>Now, go towards the door visible in the picture above. They are located next to the stairs, by which you opened the secret passage (with the painting).</LI> \n" +
                "\n" +
                "<div class=\"bpicopc\"><center><br><img src=\"https://guides.gamepressure.com/hello_neighbor/gfx/word/421062782.jpg\" width=\"300\" height=\"150\" alt=\"4 - Act3: How to get the green key? | Walkthrough - Walkthrough - Hello Neighbor Game Guide\"></div><br></center><LI>You will get to a new location. You need to reach the end of the room (the door with the Exit sign) while the dummies are trying to catch you.</LI> \n" +
                "\n" +
                "<div class=\"bpic\"><center><br><img src=\"https://guides.gamepressure.com/hello_neighbor/gfx/word/421062797.jpg\" width=\"300\" height=\"150\" alt=\"5 - Act3: How to get the green key? | Walkthrough - Walkthrough - Hello Neighbor Game Guide\"></div><br></center><LI>You have to skillfully move between the dummies and hide in school lockers. Each time you are caught by a dummy, you are transported to the start of this location.</LI> \n" +
                "\n" +
                "<div class=\"bpicopc\"><center><br><img src=\"https://guides.gamepressure.com/hello_neighbor/gfx/word/421062813.jpg\" width=\"300\" height=\"150\" alt=\"6 - Act3: How to get the green key? | Walkthrough - Walkthrough - Hello Neighbor Game Guide\"></div><br></center><LI>After reaching the door visible above, you can leave this location.</LI> \n","text/html",  "UTF-8", "");

        return malayout;
    }
    // Initial zoom in percent, relative to a 360px wide layout
    @SuppressLint("WrongConstant")
    private int getScale(){
        Display display = ((WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        // Floating-point division keeps the fraction. An 800 px display gives 2.222…, which
        // becomes 222 after the multiply and truncation that follow.
        Double val = new Double(display.getWidth())/new Double(360);
        val = val * 100d;
        return val.intValue();
    }
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView and sets the host activity's title each time this view is
        // created.
        getActivity().setTitle("How to get the green key?");
    }
}
