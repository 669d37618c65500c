/*
 * Shows one walkthrough step as a WebView page built from an inline HTML string, zoomed so that a
 * fixed content width fills the screen. onCreateView inflates the layout, configures the WebView
 * and loads the HTML, with getScale supplying the initial zoom. onViewCreated then sets the
 * activity title once the view exists. MainActivity creates a new instance of it for one drawer
 * item and swaps it into its content frame.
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

public class accessCard extends Fragment {


    WebView ww1;
    private int whoID=1;

    /**
     * Runs each time the fragment creates its view, so the WebView is configured and the HTML is
     * loaded again from scratch on every swap back to this screen.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent, so layout parameters declared on the root element of the
        // layout are not applied to the returned view.
        View rootView=inflater.inflate(R.layout.layout_fragment, null);

        // The WebView comes from the inflated layout; 5 px of padding on each side keeps the
        // content off the view's edges.
        WebView webView = rootView.findViewById(R.id.ww1);
        webView.setPadding(5, 5, 5, 5);
        WebSettings ws = webView.getSettings();
        // A WebChromeClient with no overrides is attached, so browser-level events go to the base
        // client's default behaviour.
        webView.setWebChromeClient(new WebChromeClient() {
        });

        // The initial scale is a percentage; getScale turns the screen width into the zoom at
        // which 360 px of page width fills the display.
        webView.setInitialScale(getScale());
        // JavaScript is turned on for this page before the HTML is loaded.
        ws.setJavaScriptEnabled(true);

        // Loads the markup with an empty base URL and an empty history URL; the images use
        // absolute addresses, so they need network access to appear. The text is interleaved with
        // centred 300 by 150 images.
        webView.loadDataWithBaseURL("", "<h3>Act3: How to get the basement access card? | Walkthrough</h3><LI>The basement access card can be found in the neighbor's freezer, however, as one might easily guess, it is frozen and cannot be used as such. To change it, you need to turn off the freezer's power.</LI>\n" +
                "\n" +
                "<div class=\"bpic\"><br><center><img src=\"https://guides.gamepressure.com/hello_neighbor/gfx/word/421220280.jpg\" width=\"300\" height=\"150\" alt=\"1 - Act3: How to get the basement access card? | Walkthrough - Walkthrough - Hello Neighbor Game Guide\"></div><br></center><LI>Go to the train tracks again and towards the place visible in the screenshot above. This is where the generator is located, however, for now, it is locked inside a cage.</LI>\n" +
                "\n" +
                "<div class=\"bpic\"><br><center><img src=\"https://guides.gamepressure.com/hello_neighbor/gfx/word/421220296.jpg\" width=\"300\" height=\"150\" alt=\"2 - Act3: How to get the basement access card? | Walkthrough - Walkthrough - Hello Neighbor Game Guide\"></div><br></center><LI>One might easily notice that the cable leads to a nearby room. Jump inside it using the umbrella.</LI>\n" +
                "\n" +
                "<div class=\"bpic\"><br><center><img src=\"https://guides.gamepressure.com/hello_neighbor/gfx/word/421220311.jpg\" width=\"300\" height=\"150\" alt=\"3 - Act3: How to get the basement access card? | Walkthrough - Walkthrough - Hello Neighbor Game Guide\"></div><br></center><LI>Unlock the door and enter the room.</LI>\n" +
                "\n" +
                "<div class=\"bpic\"><br><center><img src=\"https://guides.gamepressure.com/hello_neighbor/gfx/word/421220327.jpg\" width=\"300\" height=\"150\" alt=\"4 - Act3: How to get the basement access card? | Walkthrough - Walkthrough - Hello Neighbor Game Guide\"></div><br></center><LI>Inside the room, you can find the picture presenting how the room used to look before. Collect the items lying around and arrange them the same way as shown in the painting.</LI>\n" +
                "\n" +
                "<div class=\"bpicopc\"><br><center><img src=\"https://guides.gamepressure.com/hello_neighbor/gfx/word/421220343.jpg\" width=\"300\" height=\"150\" alt=\"5 - Act3: How to get the basement access card? | Walkthrough - Walkthrough - Hello Neighbor Game Guide\"></div><br></center><LI>This opens the cage hiding the generator. Jump inside and turn it off.</LI>\n" +
                "\n" +
                "<div class=\"bpicopc\"><br><center><img src=\"https://guides.gamepressure.com/hello_neighbor/gfx/word/421220358.jpg\" width=\"300\" height=\"150\" alt=\"6 - Act3: How to get the basement access card? | Walkthrough - Walkthrough - Hello Neighbor Game Guide\"></div><br></center><LI>After a while, the access card thaws and you can pick it up.</LI>\n" +
                "\n" +
                "<div class=\"bpicopc\"><br><center><img src=\"https://guides.gamepressure.com/hello_neighbor/gfx/word/421220374.jpg\" width=\"300\" height=\"150\" alt=\"7 - Act3: How to get the basement access card? | Walkthrough - Walkthrough - Hello Neighbor Game Guide\"></div><br></center><LI>Now you need a crowbar. If you did not pick it up earlier, you can find it in the room with the platform you raised before (from whence you reached the location with the shopping cart and the dummies). Take out the nails using the crowbar.</LI>\n" +
                "\n" +
                "<div class=\"bpicopc\"><br><center><img src=\"https://guides.gamepressure.com/hello_neighbor/gfx/word/421220389.jpg\" width=\"300\" height=\"150\" alt=\"8 - Act3: How to get the basement access card? | Walkthrough - Walkthrough - Hello Neighbor Game Guide\"></div><br></center><LI>Now, you just need to use the access card to enter the neighbor's basement.</LI>\n" +
                "\n" +
                "<div class=\"bpicopc\"><br><center><img src=\"https://guides.gamepressure.com/hello_neighbor/gfx/word/421220405.jpg\" width=\"300\" height=\"150\" alt=\"9 - Act3: How to get the basement access card? | Walkthrough - Walkthrough - Hello Neighbor Game Guide\"></div><br></center><LI>After getting inside a location resembling the one from Act 1, go left and continue along the corridor.</LI>\n" +
                "\n" +
                "<div class=\"bpic\"><br><center><img src=\"https://guides.gamepressure.com/hello_neighbor/gfx/word/421220421.jpg\" width=\"300\" height=\"150\" alt=\"10 - Act3: How to get the basement access card? | Walkthrough - Walkthrough - Hello Neighbor Game Guide\"></div><br></center><LI>Finally, you reach the place visible in the screenshot above. Jump onto a nearby pipe and then over the fence. Go towards the door with the Exit sign. Run to the end of the corridor, until you reach the white door. Then, you get to the final location.</LI>\n","text/html", "UTF-8", "");

        // The returned view becomes the fragment's view, and onViewCreated then receives this same
        // view.
        return rootView;
    }

    // Scales the page so that 360 px of content fill the screen width
    @SuppressLint("WrongConstant")
    private int getScale(){
        // Reads the default display's width in pixels through the window manager; this needs the
        // fragment to be attached, since getActivity supplies the service.
        Display display = ((WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        int width = display.getWidth();
        // The width divided by 360 and then multiplied by 100 gives the percent scale. For a 1080
        // px wide screen, 1080 / 360 = 3.0, times 100 = 300, so the page shows at 300%. intValue
        // truncates, so a 1000 px screen gives 277.
        Double val = new Double(width)/new Double(360);
        val = val * 100d;
        return val.intValue();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Setting the title here, after the view exists, means that showing this fragment updates
        // the activity title to this step.
        getActivity().setTitle("How to get the basement access card?");
    }
}
