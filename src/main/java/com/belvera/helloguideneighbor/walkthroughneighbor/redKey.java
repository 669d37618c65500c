/*
 * Shows one fixed, illustrated walkthrough page inside a WebView and scales it to the device
 * width. onCreateView inflates the layout, finds the WebView, configures it, builds the whole page
 * as a single HTML string and loads it. Before loading, it calls getScale, which reads the display
 * width from the hosting activity, so the fragment must already be attached at that point. Once
 * the view exists, onViewCreated sets the activity title to match the page.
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

public class redKey extends Fragment{
    WebView ww1;
    private int whoID = 1;

    /**
     * Builds the view the fragment shows: a WebView with its zoom taken from getScale, filled from
     * an inline HTML string rather than a file or URL.
     */
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState){

        WebView web;

        // A null parent means the XML root's layout params are not resolved against the container;
        // the fragment framework attaches the returned view itself.
        View rootView = inflater.inflate(R.layout.layout_fragment, null);
        // The layout must contain a view with id ww1; if it does not, web is null and the next
        // call throws.
        web = rootView.findViewById(R.id.ww1);
        web.setPadding(5,5,5,5);

        WebSettings webSettings = web.getSettings();
        // An empty anonymous subclass keeps every default behaviour, but gives the WebView a
        // chrome client to route page events to.
        web.setWebChromeClient(new WebChromeClient() {});
        // Sets the initial zoom as a percentage so that a page laid out for 360 pixels fills the
        // screen width; see getScale for the numbers.
        web.setInitialScale(getScale());
        webSettings.setJavaScriptEnabled(true);

        final String mime = "text/html";
        final String encoding = "UTF-8";
        final String htmPage1;

        // A bare HTML fragment with no html or body tags, made of one block per step: an image
        // loaded over https at a fixed 300 by 150 size, followed by the step's text. The \n\n
        // separators are plain HTML whitespace and do not add blank lines. No stylesheet is
        // included, so the bpic and bpicopc classes do not change how the page looks. Viewing the
        // images needs network access.
        htmPage1 = "<h3>Act3: How to get the red key? | Walkthrough</h3><div class=\"bpic\"><center>" +
                "<img src=\"https://guides.gamepressure.com/hello_neighbor/gfx/word/420922615.jpg\" " +
                "width=\"300\" height=\"150\" " +
                "alt=\"1 - Act3: How to get the red key? | Walkthrough - Walkthrough - Hello Neighbor Game Guide\">" +
                "</div><br><LI></center>Now, you have to obtain <b>the red key</b>. Go towards the room in which you " +
                "found the crowbar and the umbrella. Stop by the lever visible in the screenshot above. You cannot " +
                "switch it in a regular way - throw a shoe at it.</LI>" +
                "\n\n" +
                "<div class=\"bpicopc\"><center><br>" +
                "<img src=\"https://guides.gamepressure.com/hello_neighbor/gfx/word/420922630.jpg\" " +
                "width=\"300\" height=\"150\" " +
                "alt=\"2 - Act3: How to get the red key? | Walkthrough - Walkthrough - Hello Neighbor Game Guide\">" +
                "</div><br><LI></center>This will open the nearby compartment hiding <b>the red key</b>. " +
                "Pick it up.</LI>" +
                "\n\n" +
                "<div class=\"bpic\"><center><br>" +
                "<img src=\"https://guides.gamepressure.com/hello_neighbor/gfx/word/420922646.jpg\" " +
                "width=\"300\" height=\"150\" " +
                "alt=\"3 - Act3: How to get the red key? | Walkthrough - Walkthrough - Hello Neighbor Game Guide\">" +
                "</div><br><LI></center>Now, go to the track with the train car. It stops inside buildings - this " +
                "wat, you can exit and steer it. Stop it as it is shown above. This is the room you have visited " +
                "before (from here, you jumped into the room where you turned the train on). Apart from stopping " +
                "the train, you need to put boxes and an armchair in front of it.</LI>" +
                "\n\n" +
                "<div class=\"bpic\"><center><br>" +
                "<img src=\"https://guides.gamepressure.com/hello_neighbor/gfx/word/420922662.jpg\" " +
                "width=\"300\" height=\"150\" " +
                "alt=\"4 - Act3: How to get the red key? | Walkthrough - Walkthrough - Hello Neighbor Game Guide\">" +
                "</div><br><LI></center>Jump onto the pipe to the right, then on the car's roof. Next, jump onto " +
                "the house roof visible in the screenshot.</LI>" +
                "\n\n" +
                "<div class=\"bpic\"><center><br>" +
                "<img src=\"https://guides.gamepressure.com/hello_neighbor/gfx/word/420922677.jpg\" " +
                "width=\"300\" height=\"150\" " +
                "alt=\"5 - Act3: How to get the red key? | Walkthrough - Walkthrough - Hello Neighbor Game Guide\">" +
                "</div><br><LI></center>Now, you get to the roof with trees. Jump between trees until you reach " +
                "the hatch visible above. Open it and throw e.g. a cardboard box inside.</LI>" +
                "\n\n" +
                "<div class=\"bpic\"><center><br>" +
                "<img src=\"https://guides.gamepressure.com/hello_neighbor/gfx/word/420922693.jpg\" " +
                "width=\"300\" height=\"150\" " +
                "alt=\"6 - Act3: How to get the red key? | Walkthrough - Walkthrough - Hello Neighbor Game Guide\">" +
                "</div><br><LI></center>Next to the hatch there is the roof from which you can walk on the pipe to " +
                "then jump to the building visible above. To do this, you have to have an umbrella - without it, " +
                "you will not be able to reach the building. Inside, you can find the door with the red lock. Use " +
                "<b>the red key</b> to go inside. This way, you get to a new location.</LI>" +
                "\n\n" +
                "<div class=\"bpic\"><center><br>" +
                "<img src=\"https://guides.gamepressure.com/hello_neighbor/gfx/word/420922708.jpg\" " +
                "width=\"300\" height=\"150\" " +
                "alt=\"7 - Act3: How to get the red key? | Walkthrough - Walkthrough - Hello Neighbor Game Guide\">" +
                "</div><br><LI></center>Use the furniture to go up. Upon reaching the spot visible above, throw " +
                "a cup at the shelf. This will allow you to continue towards the Exit sign.</LI>" +
                "\n\n" +
                "<div class=\"bpicopc\"><center><br>" +
                "<img src=\"https://guides.gamepressure.com/hello_neighbor/gfx/word/420922724.jpg\" " +
                "width=\"300\" height=\"150\" " +
                "alt=\"8 - Act3: How to get the red key? | Walkthrough - Walkthrough - Hello Neighbor Game Guide\">" +
                "</div><br><LI></center>From there, jump to the toaster that will shoot you out to the higher " +
                "shelves.</LI>" +
                "\n\n" +
                "<div class=\"bpicopc\"><center><br>" +
                "<img src=\"https://guides.gamepressure.com/hello_neighbor/gfx/word/420922740.jpg\" " +
                "width=\"300\" height=\"150\" " +
                "alt=\"9 - Act3: How to get the red key? | Walkthrough - Walkthrough - Hello Neighbor Game Guide\">" +
                "</div><br><LI></center>Here, you can find darts (pick them up, they will prove handy later on) " +
                "and the paper airplane. Push the plane and enter it to fly onto another shelf.</LI>" +
                "\n\n" +
                "<div class=\"bpic\"><center><br>" +
                "<img src=\"https://guides.gamepressure.com/hello_neighbor/gfx/word/420922755.jpg\" " +
                "width=\"300\" height=\"150\" " +
                "alt=\"10 - Act3: How to get the red key? | Walkthrough - Walkthrough - Hello Neighbor Game Guide\">" +
                "</div><br><LI></center>Keep going up. Here, you need to use the darts (without them, you cannot " +
                "reach the higher shelves). Darts pound in the furniture, so use them to climb higher.</LI>" +
                "\n\n" +
                "<div class=\"bpic\"><center><br>" +
                "<img src=\"https://guides.gamepressure.com/hello_neighbor/gfx/word/420922771.jpg\" " +
                "width=\"300\" height=\"150\" " +
                "alt=\"11 - Act3: How to get the red key? | Walkthrough - Walkthrough - Hello Neighbor Game Guide\">" +
                "</div><br><LI></center>Finally, jump towards the lamp. During the \"flight\", you will see " +
                "information prompting you to use the jump key again. Do it and you will reach the location. From " +
                "now on, your character can perform a double jump.</LI>" +
                "\n";

        // The mime type and encoding tell the WebView how to decode the string. The image sources
        // are absolute URLs, so they resolve no matter which base URL is passed.
        web.loadDataWithBaseURL("", htmPage1, mime, encoding, "");
        return rootView;
    }

    /**
     * Suppresses the lint check on the constant passed to getSystemService.
     */
    @SuppressLint("WrongConstant")
    private int getScale(){
        // getActivity() returns null once the fragment is detached, and this line would then
        // throw. It is only called from onCreateView, while the fragment is attached. getWidth
        // returns the display width in pixels.
        Display display = ((WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        // Divides by 360 in floating point, which gives the zoom factor relative to a
        // 360-pixel-wide layout.
        Double val = new Double(display.getWidth())/new Double(360);
        // Turns the factor into a percentage. For example, a width of 1080 gives 3.0, then 300; a
        // width of 1000 gives 2.777…, then 277.7…, which intValue truncates to 277.
        val = val * 100d;
        return val.intValue();
    }

    @Override
    public void onViewCreated(View v, @Nullable Bundle s){
        super.onViewCreated(v,s);
        getActivity().setTitle("How to get the red key?");
    }
}
