/*
 * Shows one chapter of a game walkthrough as a scrollable page inside a Fragment. onCreateView
 * inflates the shared fragment layout, looks up its WebView, configures it and loads a fixed HTML
 * document built from list items and remote images. getScale turns the current display width into
 * the WebView's starting zoom, so 300-pixel-wide images fill about the same share of the screen on
 * every device. onViewCreated runs after onCreateView has returned its view and sets the host
 * activity's title to match the chapter.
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
 * The HTML and the title string are the only parts that differ from the sibling walkthrough
 * fragments in this package. Both getScale and onViewCreated call getActivity(), so they assume
 * the fragment is attached to an activity when they run.
 */
public class act3 extends Fragment {

    WebView ww1;
    private int whoID=1;

    /**
     * Builds the whole page in one pass. It inflates, configures the WebView, loads the inline
     * HTML, and returns the inflated root, which the fragment manager then attaches as this
     * fragment's view.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Passing null as the root leaves the inflated tree unattached and ignores any layout
        // params the container would supply. Attaching it is left to the fragment framework once
        // the view is returned.
        View malayout = inflater.inflate(R.layout.layout_fragment,null);
        // The WebView must exist in layout_fragment under this id. If it did not, findViewById
        // would return null and the next call would throw a NullPointerException.
        WebView ww1 = malayout.findViewById(R.id.ww1);
        // setPadding takes raw pixels, so the inset is 5 px on each side whatever the screen
        // density.
        ww1.setPadding(5,5,5,5);
        final WebSettings webSettings = ww1.getSettings();
        // An empty anonymous subclass gives the WebView the default WebChromeClient behaviour for
        // page events such as titles and progress.
        ww1.setWebChromeClient(new WebChromeClient() {});
        // The starting zoom is in percent. On a 1080 px wide display getScale returns 300, so the
        // 300 px images render about 900 px wide and nearly fill the width.
        ww1.setInitialScale(getScale());
        // Turns on JavaScript for whatever this WebView loads.
        webSettings.setJavaScriptEnabled(true);
        // The page is a single Java string of list items, each with an image block. The image src
        // attributes are absolute remote addresses, so the pictures are fetched over the network
        // when the page renders, while the text appears without any request. The mime type and
        // encoding arguments tell the WebView to parse the string as UTF-8 HTML.
        ww1.loadDataWithBaseURL("","<p>Act 3 is the last chapter in <i>Hello Neighbor</i>. During this act, you get to explore the neighbor's house and fight the final battle.</p>\n" +
                "\n" +
                "<div class=\"bpicopc\"><br><center><img \" src=\"https://guides.gamepressure.com/hello_neighbor/gfx/word/420782666.jpg\" width=\"300\" height=\"150\" alt=\"1 - Act 3 | Walkthrough - Walkthrough - Hello Neighbor Game Guide\"></center></div><br><LI>You begin this act in the apartment. Wait until you receive the letter. After reading it and watching the cutscene you will find yourself in a new location.</LI>\n" +
                "\n" +
                "<div class=\"bpicopc\"><br><center><img \" src=\"https://guides.gamepressure.com/hello_neighbor/gfx/word/420782682.jpg\" width=\"300\" height=\"150\" alt=\"2 - Act 3 | Walkthrough - Walkthrough - Hello Neighbor Game Guide\"></center></div><br><LI>Take the key from the car's trunk and enter the green house. After another cutscene finishes, pick up the phone. After watching the next cutscene you will regain full control over your character.</LI>\n" +
                "\n" +
                "<div class=\"bpic\"><br><center><img \" src=\"https://guides.gamepressure.com/hello_neighbor/gfx/word/420782697.jpg\" width=\"300\" height=\"150\" alt=\"3 - Act 3 | Walkthrough - Walkthrough - Hello Neighbor Game Guide\"></center></div><br><LI>Firstly, enter the neighbor's house through the front door and go to the right along the corridor until you reach the stairs visible above. Go upstairs.</LI>\n" +
                "\n" +
                "<div class=\"bpic\"><br><center><img \" src=\"https://guides.gamepressure.com/hello_neighbor/gfx/word/420782713.jpg\" width=\"300\" height=\"150\" alt=\"4 - Act 3 | Walkthrough - Walkthrough - Hello Neighbor Game Guide\"></center></div><br><LI>Jump onto the lamp visible above.</LI>\n" +
                "\n" +
                "<div class=\"bpic\"><br><center><img \" src=\"https://guides.gamepressure.com/hello_neighbor/gfx/word/420782729.jpg\" width=\"300\" height=\"150\" alt=\"5 - Act 3 | Walkthrough - Walkthrough - Hello Neighbor Game Guide\"></center></div><br><LI>And now, enter the room presented above.</LI>\n" +
                "\n" +
                "<div class=\"bpic\"><br><center><img \" src=\"https://guides.gamepressure.com/hello_neighbor/gfx/word/420782744.jpg\" width=\"300\" height=\"150\" alt=\"6 - Act 3 | Walkthrough - Walkthrough - Hello Neighbor Game Guide\"></center></div><br><LI>Moving the picture with the gunpoint opens a secret passage nearby.</LI>\n" +
                "\n" +
                "<div class=\"bpic\"><br><center><img \" src=\"https://guides.gamepressure.com/hello_neighbor/gfx/word/420782760.jpg\" width=\"300\" height=\"150\" alt=\"7 - Act 3 | Walkthrough - Walkthrough - Hello Neighbor Game Guide\"></center></div><br><LI>You can jump out of this location (the same way you got in here) or use the lever to open the grid.</LI>\n" +
                "\n" +
                "<div class=\"bpic\"><br><center><img \" src=\"https://guides.gamepressure.com/hello_neighbor/gfx/word/420782775.jpg\" width=\"300\" height=\"150\" alt=\"8 - Act 3 | Walkthrough - Walkthrough - Hello Neighbor Game Guide\"></center></div><br><LI>The secret passage mentioned before can be seen in the screenshot above. Go inside it.</LI>\n" +
                "\n" +
                "<div class=\"bpic\"><br><center><img \" src=\"https://guides.gamepressure.com/hello_neighbor/gfx/word/420782791.jpg\" width=\"300\" height=\"150\" alt=\"9 - Act 3 | Walkthrough - Walkthrough - Hello Neighbor Game Guide\"></center></div> \n" +
                "\n" +
                "<div class=\"bpic\"><br><center><img \" src=\"https://guides.gamepressure.com/hello_neighbor/gfx/word/420782807.jpg\" width=\"300\" height=\"150\" alt=\"10 - Act 3 | Walkthrough - Walkthrough - Hello Neighbor Game Guide\"></center></div><br><LI>The screenshots above show rooms you are bound to pass.</LI>\n" +
                "\n" +
                "<div class=\"bpic\"><br><center><img \" src=\"https://guides.gamepressure.com/hello_neighbor/gfx/word/420782822.jpg\" width=\"300\" height=\"150\" alt=\"11 - Act 3 | Walkthrough - Walkthrough - Hello Neighbor Game Guide\"></center></div><br><LI>Soon after, you will reach the room, from which you can jump to another location. Before doing it, though, take the crowbar presented in the screenshot above. At the moment, you cannot pick it up as it is hot, nonetheless, it cools after a while. Now you can jump down. Take the umbrella that you can find there - it will be very useful later on.</LI>\n" +
                "\n" +
                "<div class=\"bpic\"><br><center><img \" src=\"https://guides.gamepressure.com/hello_neighbor/gfx/word/420782838.jpg\" width=\"300\" height=\"150\" alt=\"12 - Act 3 | Walkthrough - Walkthrough - Hello Neighbor Game Guide\"></center></div><br><LI>Stand on the platform and throw something (e.g. a chair or a cardboard box) at the switch presented above. This will result in moving the platform up.</LI>\n" +
                "\n" +
                "<div class=\"bpicopc\"><br><center><img \" src=\"https://guides.gamepressure.com/hello_neighbor/gfx/word/420782853.jpg\" width=\"300\" height=\"150\" alt=\"13 - Act 3 | Walkthrough - Walkthrough - Hello Neighbor Game Guide\"></center></div><br><LI>After reaching the top, open the door leading to the new location.</LI>\n" +
                "\n" +
                "<div class=\"bpicopc\"><br><center><img \" src=\"https://guides.gamepressure.com/hello_neighbor/gfx/word/420782869.jpg\" width=\"300\" height=\"150\" alt=\"14 - Act 3 | Walkthrough - Walkthrough - Hello Neighbor Game Guide\"></center></div><br><LI>In this location, you need to have to reach the end of the hall with a trolley filled with five different products. Dummies will try to interrupt - should they approach you, you will have to start over and the products disappear from the trolley. If you see a dummy coming closer, simply crouch. It should lose its interest in you. If that did not happen, run.</LI>\n" +
                "\n" +
                "<div class=\"bpic\"><br><center><img \" src=\"https://guides.gamepressure.com/hello_neighbor/gfx/word/420782885.jpg\" width=\"300\" height=\"150\" alt=\"15 - Act 3 | Walkthrough - Walkthrough - Hello Neighbor Game Guide\"></center></div><br><LI>The products you need to have in your trolley are visible in the screenshot above - you can find all of them on the shelves next to the track. You cannot leave this location without these products. After passing the cash register, go towards the door with the Exit sign on them. This way, you return to your neighbor's house.</LI>\n" +
                "\n" +
                "<div class=\"bpic\"><br><center><img \" src=\"https://guides.gamepressure.com/hello_neighbor/gfx/word/420782900.jpg\" width=\"300\" height=\"150\" alt=\"16 - Act 3 | Walkthrough - Walkthrough - Hello Neighbor Game Guide\"></center></div><br><LI>Go to the back of the house and approach the small window visible above using a cardboard box. Switch the lever through the window to open the doors inside the house. You can enter the house through the front door, however, it is better to break a nearby window and go left.</LI>\n" +
                "\n" +
                "<div class=\"bpicopc\"><br><center><img \" src=\"https://guides.gamepressure.com/hello_neighbor/gfx/word/420782916.jpg\" width=\"300\" height=\"150\" alt=\"17 - Act 3 | Walkthrough - Walkthrough - Hello Neighbor Game Guide\"></center></div><br><LI>Climb the ladder to the penultimate floor.</LI>\n" +
                "\n" +
                "<div class=\"bpic\"><br><center><img \" src=\"https://guides.gamepressure.com/hello_neighbor/gfx/word/420782931.jpg\" width=\"300\" height=\"150\" alt=\"18 - Act 3 | Walkthrough - Walkthrough - Hello Neighbor Game Guide\"></center></div><br><LI>Open the door and jump on to the train track. Then, jump inside the place visible above. Jump through the hole to reach another room.</LI>\n" +
                "\n" +
                "<div class=\"bpic\"><br><center><img \" src=\"https://guides.gamepressure.com/hello_neighbor/gfx/word/420782947.jpg\" width=\"300\" height=\"150\" alt=\"19 - Act 3 | Walkthrough - Walkthrough - Hello Neighbor Game Guide\"></center></div><br><LI>Use the button and the lever to turn the train on. It will start running around the house's roof.</LI>\n","text/html",  "UTF-8", "");

        // This inflated root is the same view that onViewCreated later receives.
        return malayout;
    }
    // Initial zoom in percent, relative to a 360px wide layout
    @SuppressLint("WrongConstant")
    private int getScale(){
        // getActivity() is only non-null while the fragment is attached. getDefaultDisplay gives
        // the screen the activity's window is on, and its width is in pixels.
        Display display = ((WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        // Wrapping both operands in Double forces floating-point division. For a 1000 px display
        // this gives 2.777…, whereas integer division would truncate to 2 before the multiply and
        // end up at 200 instead of 277.
        Double val = new Double(display.getWidth())/new Double(360);
        // Converts the ratio to a percentage. A 360 px wide display gives exactly 100, meaning no
        // zoom.
        val = val * 100d;
        // intValue truncates toward zero rather than rounding, so 2.777… × 100 = 277.7… becomes
        // 277.
        return val.intValue();
    }
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Runs after onCreateView has returned. Because the title is set here, it is set again
        // each time the view is recreated, for example when the fragment comes back from the back
        // stack.
        super.onViewCreated(view, savedInstanceState);
        // Replaces the host activity's title while this chapter is showing. Nothing here restores
        // the previous title when the fragment leaves.
        getActivity().setTitle("Act 3 | Walkthrough");
    }
}
