/*
 * Shows the final chapter of a game walkthrough as a page in a Fragment's WebView. onCreateView
 * inflates the shared fragment layout, sets padding, a default chrome client, JavaScript and a
 * starting zoom from getScale, then loads a fixed HTML string of steps and remote screenshots.
 * getScale sets the zoom so that a 360 px wide layout matches the display width. onViewCreated
 * runs once the view exists and sets the activity title for this chapter.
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
 * Differs from the other chapter fragments here only in the HTML it loads and the title it sets.
 * Its lifecycle and scaling logic are the same, so a change to one usually belongs in all of them.
 */
public class finalleEnd extends Fragment {

    WebView ww1;
    private int whoID=1;

    /**
     * Returns the inflated layout after loading the page into it. The fragment framework attaches
     * that layout to the container itself.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The null root means the inflated view is not added to the container here. The fragment
        // manager adds the returned view later.
        View malayout = inflater.inflate(R.layout.layout_fragment,null);
        // This lookup depends on layout_fragment containing a view with id ww1. Without one the
        // result is null and the following setPadding call fails.
        WebView ww1 = malayout.findViewById(R.id.ww1);
        // Padding values are pixels, not density-independent units, so the inset looks thinner on
        // denser screens.
        ww1.setPadding(5,5,5,5);
        final WebSettings webSettings = ww1.getSettings();
        // The empty subclass overrides nothing, so every chrome callback keeps its default
        // behaviour.
        ww1.setWebChromeClient(new WebChromeClient() {});
        // The percentage from getScale is applied before the content loads. A 720 px wide display,
        // for example, starts the page at 200 percent.
        ww1.setInitialScale(getScale());
        webSettings.setJavaScriptEnabled(true);
        // The HTML opens with its own heading and then one list item per step, each after an image
        // block. The images load from absolute remote addresses, so they need network access,
        // while the step text is embedded in the string.
        ww1.loadDataWithBaseURL("","<h3>Finale, Hello Neighbor Ending | Walkthrough</h3><div class=\"bpic\"><br><center><img src=\"https://guides.gamepressure.com/hello_neighbor/gfx/word/421428854.jpg\" width=\"300\" height=\"150\" alt=\"1 - Finale, Hello Neighbor Ending | Walkthrough - Walkthrough - Hello Neighbor Game Guide\"></div><br></center><LI>After a short cutscene, you get to the location visible in the screenshot above. Run towards the construction.</LI>\n" +
                "\n" +
                "<div class=\"bpicopc\"><br><center><img src=\"https://guides.gamepressure.com/hello_neighbor/gfx/word/421428869.jpg\" width=\"300\" height=\"150\" alt=\"2 - Finale, Hello Neighbor Ending | Walkthrough - Walkthrough - Hello Neighbor Game Guide\"></div><br></center><LI>Take four cardboard boxes with you.</LI>\n" +
                "\n" +
                "<div class=\"bpic\"><br><center><img src=\"https://guides.gamepressure.com/hello_neighbor/gfx/word/421428885.jpg\" width=\"300\" height=\"150\" alt=\"3 - Finale, Hello Neighbor Ending | Walkthrough - Walkthrough - Hello Neighbor Game Guide\"></div><br></center><LI>Now, flip the switch visible above by throwing cardboard boxes at it.</LI>\n" +
                "\n" +
                "<div class=\"bpic\"><br><center><img src=\"https://guides.gamepressure.com/hello_neighbor/gfx/word/421428900.jpg\" width=\"300\" height=\"150\" alt=\"4 - Finale, Hello Neighbor Ending | Walkthrough - Walkthrough - Hello Neighbor Game Guide\"></div><br></center><LI>Then, go towards the place shown above.</LI>\n" +
                "\n" +
                "<div class=\"bpic\"><br><center><img src=\"https://guides.gamepressure.com/hello_neighbor/gfx/word/421428916.jpg\" width=\"300\" height=\"150\" alt=\"5 - Finale, Hello Neighbor Ending | Walkthrough - Walkthrough - Hello Neighbor Game Guide\"></div><br></center><LI>Climb the furniture to reach the toaster.</LI>\n" +
                "\n" +
                "<div class=\"bpic\"><br><center><img src=\"https://guides.gamepressure.com/hello_neighbor/gfx/word/421428932.jpg\" width=\"300\" height=\"150\" alt=\"6 - Finale, Hello Neighbor Ending | Walkthrough - Walkthrough - Hello Neighbor Game Guide\"></div><br></center><LI>Jump inside, and it will shoot you upwards. Go towards the green shelf.</LI>\n" +
                "\n" +
                "<div class=\"bpic\"><br><center><img src=\"https://guides.gamepressure.com/hello_neighbor/gfx/word/421428947.jpg\" width=\"300\" height=\"150\" alt=\"7 - Finale, Hello Neighbor Ending | Walkthrough - Walkthrough - Hello Neighbor Game Guide\"></div><br></center><LI>Use the switch shown above.</LI>\n" +
                "\n" +
                "<div class=\"bpic\"><br><center><img src=\"https://guides.gamepressure.com/hello_neighbor/gfx/word/421428963.jpg\" width=\"300\" height=\"150\" alt=\"8 - Finale, Hello Neighbor Ending | Walkthrough - Walkthrough - Hello Neighbor Game Guide\"></div><br></center><LI>This will turn the platform on. Jump onto it.</LI>\n" +
                "\n" +
                "<div class=\"bpicopc\"><br><center><img src=\"https://guides.gamepressure.com/hello_neighbor/gfx/word/421428978.jpg\" width=\"300\" height=\"150\" alt=\"9 - Finale, Hello Neighbor Ending | Walkthrough - Walkthrough - Hello Neighbor Game Guide\"></div><br></center><LI>The platform will take you to a small room. When you are inside, use the vase to smash the windowpane and continue.</LI>\n" +
                "\n" +
                "<div class=\"bpic\"><br><center><img src=\"https://guides.gamepressure.com/hello_neighbor/gfx/word/421428994.jpg\" width=\"300\" height=\"150\" alt=\"10 - Finale, Hello Neighbor Ending | Walkthrough - Walkthrough - Hello Neighbor Game Guide\"></div><br></center><LI>You have to use the switch - be careful, as using it results in the immediate destruction of the floor. Multiple umbrellas are going to appear - catch one of them and open it.</LI>\n" +
                "\n" +
                "<div class=\"bpic\"><br><center><img src=\"https://guides.gamepressure.com/hello_neighbor/gfx/word/421429010.jpg\" width=\"300\" height=\"150\" alt=\"11 - Finale, Hello Neighbor Ending | Walkthrough - Walkthrough - Hello Neighbor Game Guide\"></div><br></center><LI>Use the umbrella to go towards the damaged lodge shown above.</LI>\n" +
                "\n" +
                "<div class=\"bpicopc\"><br><center><img src=\"https://guides.gamepressure.com/hello_neighbor/gfx/word/421429025.jpg\" width=\"300\" height=\"150\" alt=\"12 - Finale, Hello Neighbor Ending | Walkthrough - Walkthrough - Hello Neighbor Game Guide\"></div><br></center><LI>When inside, take one of the candles and jump towards the neighbor.</LI>\n" +
                "\n" +
                "<div class=\"bpic\"><br><center><img src=\"https://guides.gamepressure.com/hello_neighbor/gfx/word/421429041.jpg\" width=\"300\" height=\"150\" alt=\"13 - Finale, Hello Neighbor Ending | Walkthrough - Walkthrough - Hello Neighbor Game Guide\"></div><br></center><LI>There are fireworks next to him. Light them up with the candle - you need to crouch by the fuse. </LI>\n" +
                "\n" +
                "<div class=\"bpic\"><br><center><img src=\"https://guides.gamepressure.com/hello_neighbor/gfx/word/421429056.jpg\" width=\"300\" height=\"150\" alt=\"14 - Finale, Hello Neighbor Ending | Walkthrough - Walkthrough - Hello Neighbor Game Guide\"></div><br></center><LI><span>Next, go to the toaster again, and after it shoots you out jump to the shelf you can see in the screenshot above. Push one of the balls to the nearby device.</span></LI>\n" +
                "\n" +
                "<div class=\"bpic\"><br><center><img src=\"https://guides.gamepressure.com/hello_neighbor/gfx/word/421429072.jpg\" width=\"300\" height=\"150\" alt=\"15 - Finale, Hello Neighbor Ending | Walkthrough - Walkthrough - Hello Neighbor Game Guide\"></div><br></center><LI><span>Go to the platform shown above and shoot a missile with the candle.</span></LI>\n" +
                "\n" +
                "<div class=\"bpic\"><br><center><img src=\"https://guides.gamepressure.com/hello_neighbor/gfx/word/421429088.jpg\" width=\"300\" height=\"150\" alt=\"16 - Finale, Hello Neighbor Ending | Walkthrough - Walkthrough - Hello Neighbor Game Guide\"></div><br></center><LI><span>Yet again, go to the toaster. This time around, let it shoot you towards the gramophone you can see in the screenshot above. From there, jump to the house on the neighbor's back.</span></LI>\n" +
                "\n" +
                "<div class=\"bpicopc\"><br><center><img src=\"https://guides.gamepressure.com/hello_neighbor/gfx/word/421429103.jpg\" width=\"300\" height=\"150\" alt=\"17 - Finale, Hello Neighbor Ending | Walkthrough - Walkthrough - Hello Neighbor Game Guide\"></div><br></center><LI><span>Inside the house, you are bound to meet a boy. The house is being gradually destroyed - follow the boy until the house is completely demolished.</span></LI>\n" +
                "\n" +
                "<div class=\"bpicopc\"><br><center><img src=\"https://guides.gamepressure.com/hello_neighbor/gfx/word/421429119.jpg\" width=\"300\" height=\"150\" alt=\"18 - Finale, Hello Neighbor Ending | Walkthrough - Walkthrough - Hello Neighbor Game Guide\"></div><br></center><LI><span>You get to a weird location, in which you encounter the neighbor. To finish the game, you just need to open the desolate green door. Congratulations, you have finished </span><i><span>Hello Neighbor</span></i><span>.</span></LI></OL>\n","text/html",  "UTF-8", "");

        // This returned view becomes the fragment's view and is passed on to onViewCreated.
        return malayout;
    }
    // Initial zoom in percent, relative to a 360px wide layout
    @SuppressLint("WrongConstant")
    private int getScale(){
        // Reads the pixel width of the display the activity is shown on. This requires the
        // fragment to be attached, otherwise getActivity() returns null.
        Display display = ((WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        // Dividing as Double keeps the fraction. A 480 px display gives 1.333… here; with integer
        // operands it would give 1.
        Double val = new Double(display.getWidth())/new Double(360);
        // Scales the ratio up to a percentage. 1.333… becomes 133.3…, and 1.0 for a 360 px display
        // becomes 100.
        val = val * 100d;
        // intValue drops the fractional part, so 133.3… gives an initial scale of 133.
        return val.intValue();
    }
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Called after onCreateView, with the view it returned.
        super.onViewCreated(view, savedInstanceState);
        // Sets the activity title each time this fragment's view is created. The title then stays
        // until some other code changes it.
        getActivity().setTitle("Finale, Hi Neighbor Ending");
    }
}
