/*
 * Displays a fixed HTML walkthrough of the game's second act in a WebView, following the same
 * sequence as the first act's fragment. onCreateView inflates the shared layout and sets padding,
 * a default chrome client, the zoom from getScale and JavaScript, then loads the markup.
 * onViewCreated sets the activity title afterwards. The zoom depends on the current display width,
 * read through the attached activity.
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

public class act2 extends Fragment {
    WebView ww1;
    private int whoID = 1;

    /**
     * Every configuration call comes before loadDataWithBaseURL so the page is laid out with those
     * settings from its first render. The returned view is added to the container by the fragment
     * manager, not here.
     */
    @Override
    @SuppressLint({"WrongConstant","SetJavaScriptEnabled"})
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.layout_fragment, null);
        WebView webView = view.findViewById(R.id.ww1);
        webView.setPadding(5,5,5,5);
        WebSettings settings = webView.getSettings();
        webView.setWebChromeClient(new WebChromeClient() {});
        // The zoom is computed fresh for each view creation, so a rebuilt view after rotation uses
        // the new display width.
        webView.setInitialScale(getScale());

        settings.setJavaScriptEnabled(true);

        // The markup has one intro paragraph and eight image-and-step pairs, with image numbers 1
        // to 8 in the alt text. Each image is an absolute https address fetched over the network,
        // while the text itself is embedded and shows without a connection.
        webView.loadDataWithBaseURL("", "<p>In Act 2, your objective is to get out of the neighbor's house.</p> " +
                "\n\n<div class=\"bpicopc\"><center><br><img src=\"https://guides.gamepressure.com/hello_neighbor/gfx/word/420111659.jpg\" width=\"300\" height=\"150\"" +
                "alt=\"1 - Act 2 | Walkthrough - Walkthrough - Hello Neighbor Game Guide\"></center></div><br><LI>After regaining control over your character, approach the door and peek through " +
                "the keyhole. Keep doing it until you see a drawn character and the door opens.</LI> " +
                "\n\n<div class=\"bpic\"><center><br><img src=\"https://guides.gamepressure.com/hello_neighbor/gfx/word/420111675.jpg\" width=\"300\" height=\"150\"" +
                "alt=\"2 - Act 2 | Walkthrough - Walkthrough - Hello Neighbor Game Guide\"></center></div><br><LI>After leaving the room, go left " +
                "towards the ventilation shaft. Take the grid and enter the shaft.</LI> " +
                "\n\n<div class=\"bpic\"><center><br><img src=\"https://guides.gamepressure.com/hello_neighbor/gfx/word/420111690.jpg\" width=\"300\" height=\"150\"" +
                "alt=\"3 - Act 2 | Walkthrough - Walkthrough - Hello Neighbor Game Guide\"></center></div><br>" +
                "<LI>After leaving the shaft, go rightwards. Use the ladder to go up.</LI> " +
                "\n\n<div class=\"bpicopc\"><center><br><img src=\"https://guides.gamepressure.com/hello_neighbor/gfx/word/420111706.jpg\" width=\"300\" height=\"150\"" +
                "alt=\"4 - Act 2 | Walkthrough - Walkthrough - Hello Neighbor Game Guide\"></center></div><br><LI>Now, you are in the neighbor's backyard. There are some boxes lying around - take four of them.</LI> " +
                "\n\n<div class=\"bpic\"><center><br><img src=\"https://guides.gamepressure.com/hello_neighbor/gfx/word/420111722.jpg\" width=\"300\" height=\"150\"" +
                "alt=\"5 - Act 2 | Walkthrough - Walkthrough - Hello Neighbor Game Guide\"></center></div><br><LI>In front the house, you can find " +
                "the ladder visible above. Use it to climb the platform. Watch out, as the neighbor might wake up and start chasing you.</LI> " +
                "\n\n<div class=\"bpic\"><center><br><img src=\"https://guides.gamepressure.com/hello_neighbor/gfx/word/420111737.jpg\" width=\"300\" height=\"150\"" +
                "alt=\"6 - Act 2 | Walkthrough - Walkthrough - Hello Neighbor Game Guide\"></center></div><br>" +
                "<LI>Jump off the platform on the red planks visible above. You have to take a run-up and jump from the very edge of the platform.</LI> " +
                "\n\n<div class=\"bpic\"><center><br><img src=\"https://guides.gamepressure.com/hello_neighbor/gfx/word/420111753.jpg\" width=\"300\" height=\"150\"" +
                "alt=\"7 - Act 2 | Walkthrough - Walkthrough - Hello Neighbor Game Guide\"></center></div><br><LI>" +
                "Stack four boxes one on top of another. Do it in such a way so that each level has a small edge allowing you to climb your construction.</LI> " +
                "\n\n<div class=\"bpicopc\"><center><br><img src=\"https://guides.gamepressure.com/hello_neighbor/gfx/word/420111768.jpg\" width=\"300\" height=\"150\"" +
                "alt=\"8 - Act 2 | Walkthrough - Walkthrough - Hello Neighbor Game Guide\"></center></div><br><LI>This way, " +
                "you will be able to jump onto a trampoline. Now, bounce in such a way as to jump over the wooden fence. " +
                "After you manage this, Act 2 will end.</LI> " +
                "\n","text/html","UTF-8","");

        return view;
    }

    /**
     * Zoom in percent that fits a 360-pixel-wide page to the screen: width / 360 * 100, truncated.
     * A 1440-pixel display gives 400, so each 300-pixel image spans 1200 physical pixels.
     * Floating-point division keeps the fraction until the final truncation.
     */
    @SuppressLint("WrongConstant")
    private int getScale(){
        Display display = ((WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        Double val = new Double(display.getWidth())/new Double(360);
        val = val * 100d;
        return val.intValue();
    }

    /**
     * Called after onCreateView returns, so the title changes only once this act's view exists,
     * and it is set again each time the view is rebuilt.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getActivity().setTitle("Act 2 | Walkthrough");

    }
}
