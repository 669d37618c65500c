/*
 * Shows a fixed, HTML-formatted walkthrough of the game's first act inside a fragment's WebView,
 * with inline images fetched from remote https addresses. onCreateView inflates the shared layout,
 * configures the WebView, sizes it through getScale and loads the embedded markup. onViewCreated,
 * which the fragment lifecycle calls afterwards with the same view, then sets the host activity's
 * title. getScale reads the host activity's display, so it relies on the fragment being attached,
 * which holds while onCreateView runs. Each view creation builds and loads a fresh WebView page
 * from the same constant string.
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

public class act1 extends Fragment {
    WebView ww1;
    private int whoID = 1;

    /**
     * Builds the fragment's view by inflating layout_fragment, taking the WebView with id ww1 from
     * it, and configuring that WebView before loading the walkthrough text. Inflating with a null
     * parent only creates the view tree. The fragment manager attaches the returned view to the
     * container afterwards, so container is not used here.
     */
    @Override
    @SuppressLint({"WrongConstant","SetJavaScriptEnabled"})
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.layout_fragment, null);
        // The WebView is looked up inside the freshly inflated layout rather than in the activity,
        // so each fragment instance configures its own copy. A layout without that id would make
        // this null, and the next line would throw.
        WebView webView = view.findViewById(R.id.ww1);
        // Five pixels of padding on every side keeps the text off the screen edges.
        webView.setPadding(5,5,5,5);
        WebSettings settings = webView.getSettings();
        // An empty anonymous WebChromeClient keeps every default callback of that class.
        // Installing it before loading means it is in effect from the first page event.
        webView.setWebChromeClient(new WebChromeClient() {});
        // The scale is set before the content loads so the first layout is already zoomed. For
        // example, a 1080-pixel-wide display makes getScale return 300, which is 300 percent.
        webView.setInitialScale(getScale());

        // JavaScript is switched on before loadDataWithBaseURL so the setting applies to the page
        // being loaded.
        settings.setJavaScriptEnabled(true);

        // Loads the whole walkthrough as one constant HTML string: an introductory paragraph, then
        // 300 by 150 image blocks alternating with list items that describe each step, with image
        // numbers 1 to 29 in the alt text. The markup is declared as text/html in UTF-8. Every
        // image source is an absolute https address, so the pictures are fetched over the network
        // while the text needs no network. At the zoom from getScale, a 300-pixel image spans
        // 300/360 of the display width, for example 900 of 1080 pixels.
        webView.loadDataWithBaseURL("", "<p>In Act 1, your main objective is to obtain <b>the red key</b> to " +
                "open the door to the mysterious location.</p>\n" +
                "<div class=\"bpicopc\"><br><center><img src=\"https://guides.gamepressure.com/hello_neighbor/gfx/word/613470577.jpg\"  width=\"300\" height=\"150\" alt=\"1 - Act 1 | Walkthrough - Walkthrough - Hello Neighbor Game Guide\"><br></center></div><br><LI>After regaining control over the main protagonist, go towards the ball." +
                " After a short cutscene, you are caught by the neighbor (unavoidable).</LI>\n" +
                "<div class=\"bpicopc\"><br><center><img src=\"https://guides.gamepressure.com/hello_neighbor/gfx/word/613470593.jpg\"  width=\"300\" height=\"150\" alt=\"2 - Act 1 | Walkthrough - Walkthrough - Hello Neighbor Game Guide\"><br></center></div><br><LI>" +
                "Now, you find yourself opposite your neighbor's house. First, go inside your own house - it is right behind you.</LI>\n" +
                "<div class=\"bpicopc\"><br><center><img src=\"https://guides.gamepressure.com/hello_neighbor/gfx/word/613470608.jpg\" " +
                "  width=\"300\" height=\"150\" alt=\"3 - Act 1 | Walkthrough - Walkthrough - Hello Neighbor Game Guide\"><br></center></div><br><LI>Pick up something to smash a window with (e.g. the TV set) and two cardboard boxes.</LI>\n" +
                "<div class=\"bpic\"><br><center><img src=\"https://guides.gamepressure.com/hello_neighbor/gfx/word/613470624.jpg\" " +
                "  width=\"300\" height=\"150\" alt=\"4 - Act 1 | Walkthrough - Walkthrough - Hello Neighbor Game Guide\"><br></center></div><br><LI>Now, go towards the rack visible in the screenshot above.</LI>\n" +
                "<div class=\"bpic\"><br><center><img src=\"https://guides.gamepressure.com/hello_neighbor/gfx/word/613470640.jpg\" width=\"300\" height=\"150\" alt=\"5 - Act 1 | Walkthrough - Walkthrough - Hello Neighbor Game Guide\"><br></center></div><br><LI>Stack two boxes (one on the top of) another - this will allow you to access the roof.</LI>\n" +
                "<div class=\"bpic\"><br><center><img src=\"https://guides.gamepressure.com/hello_neighbor/gfx/word/613470655.jpg\" " +
                " width=\"300\" height=\"150\" alt=\"6 - Act 1 | Walkthrough - Walkthrough - Hello Neighbor Game Guide\"><br></center></div><br><LI>" +
                "Jump on the roof visible in the screenshot above. You have to sprint before the jump - watch out not to jump too far, though.</LI>\n" +
                "<div class=\"bpic\"><br><center><img src=\"https://guides.gamepressure.com/hello_neighbor/gfx/word/613470671.jpg\" " +
                "  width=\"300\" height=\"150\" alt=\"7 - Act 1 | Walkthrough - Walkthrough - Hello Neighbor Game Guide\"><br></center></div><br><LI>Continue along the room and break the first window to the left. " +
                "Use it to enter the room.</LI>\n" +
                "<div class=\"bpic\"><br><center><img src=\"https://guides.gamepressure.com/hello_neighbor/gfx/word/613470686.jpg\"  width=\"300\" height=\"150\" alt=\"8 - Act 1 | Walkthrough - Walkthrough - Hello Neighbor Game Guide\"><br></center></div>\n" +
                "<div class=\"bpic\"><br><center><img src=\"https://guides.gamepressure.com/hello_neighbor/gfx/word/613470702.jpg\"  width=\"300\" height=\"150\" alt=\"9 - Act 1 | Walkthrough - Walkthrough - Hello Neighbor Game Guide\"><br></center></div><br><LI>There, you can find a lever that allows you to move the platform presented in the picture. Also, there is a fan next to that lever - you can use it to move the lever but you need to provide power to it first. </LI>\n" +
                "<div class=\"bpic\"><br><center><img src=\"https://guides.gamepressure.com/hello_neighbor/gfx/word/613470718.jpg\"  width=\"300\" height=\"150\" alt=\"10 - Act 1 | Walkthrough - Walkthrough - Hello Neighbor Game Guide\"><br></center></div><br><LI>The picture (the biggest one), presented in the screenshot, is located in the room with the lever. Take it and add to your inventory - this reveals a hole in the wall and gives you access to another room. Go there. </LI>\n" +
                "<div class=\"bpic\"><br><center><img src=\"https://guides.gamepressure.com/hello_neighbor/gfx/word/613470733.jpg\"  width=\"300\" height=\"150\" alt=\"11 - Act 1 | Walkthrough - Walkthrough - Hello Neighbor Game Guide\"><br></center></div><br><LI>Inside, you can find the switch presented in the screenshot. Use it - this activates the fan. </LI>\n" +
                "<div class=\"bpic\"><br><center><img src=\"https://guides.gamepressure.com/hello_neighbor/gfx/word/613470749.jpg\"  width=\"300\" height=\"150\" alt=\"12 - Act 1 | Walkthrough - Walkthrough - Hello Neighbor Game Guide\"><br></center></div><br><LI>" +
                "Now, you have to move the lever (the one that controls the platform) in a such way that the platform would be on the ground (the lever needs to be moved up). " +
                "Then, place an item (e.g. a box) on the shelve with the fan - it starts moving until it reaches the lever and activates it. " +
                "In the meantime, you have to quickly get on the platform - you have to reach it before the item moves the lever. </LI>\n" +
                "<div class=\"bpicopc\"><br><center><img src=\"https://guides.gamepressure.com/hello_neighbor/gfx/word/613470764.jpg\"  width=\"300\" height=\"150\" alt=\"13 - Act 1 | Walkthrough - Walkthrough - Hello Neighbor Game Guide\"><br></center></div><br><LI>After going up on the platform and enter the room. The neighbor might hear you, so stay vigilant.</LI>\n" +
                "<div class=\"bpicopc\"><br><center><img src=\"https://guides.gamepressure.com/hello_neighbor/gfx/word/613470780.jpg\"  width=\"300\" height=\"150\" alt=\"14 - Act 1 | Walkthrough - Walkthrough - Hello Neighbor Game Guide\"><br></center></div><br><LI>" +
                "On the table, to your left, there is <b>the red key</b>. Pick it up.</LI>\n" +
                "<div class=\"bpic\"><br><center><img src=\"https://guides.gamepressure.com/hello_neighbor/gfx/word/613470796.jpg\"  width=\"300\" height=\"150\" alt=\"15 - Act 1 | Walkthrough - Walkthrough - Hello Neighbor Game Guide\"><br></center></div><br><LI>" +
                "Interestingly enough, after being caught by the neighbor, there is a chance you will be taken to another location - in order to exit it, go towards the door visible in the screenshot above.</LI>\n" +
                "<div class=\"bpicopc\"><br><center><img src=\"https://guides.gamepressure.com/hello_neighbor/gfx/word/613470811.jpg\"  " +
                " width=\"300\" height=\"150\" alt=\"16 - Act 1 | Walkthrough - Walkthrough - Hello Neighbor Game Guide\"><br></center></div><br><LI>" +
                "Now, you have to enter neighbor's house. Best do it using the front door. Then, immediately enter the first room to the right. " +
                "The neighbor is bound to hear you so you have to be quick.</LI>\n" +
                "<div class=\"bpicopc\"><br><center><img src=\"https://guides.gamepressure.com/hello_neighbor/gfx/word/613470827.jpg\"  width=\"300\" height=\"150\" alt=\"17 - Act 1 | Walkthrough - Walkthrough - Hello Neighbor Game Guide\"><br></center></div><br><LI>" +
                "Inside the room, you can find the door with the red lock. Use the key you found earlier on the lock to enter a new location.</LI>\n" +
                "<div class=\"bpic\"><br><center><img src=\"https://guides.gamepressure.com/hello_neighbor/gfx/word/613470842.jpg\"  width=\"300\" height=\"150\" alt=\"18 - Act 1 | Walkthrough - Walkthrough - Hello Neighbor Game Guide\"><br></center></div><br><LI>" +
                "Open the washing machine visible above. This will allow you to continue. " +
                "For now, you do not have to worry about the neighbor - he will show up later on.</LI>\n" +
                "<div class=\"bpicopc\"><br><center><img src=\"https://guides.gamepressure.com/hello_neighbor/gfx/word/613470858.jpg\"  width=\"300\" height=\"150\" alt=\"19 - Act 1 | Walkthrough - Walkthrough - Hello Neighbor Game Guide\"><br></center></div><br><LI>" +
                "Continue forward until you reach the room with the pallet. Pick up the can. Break one of the windows and use it to leave the room.</LI>\n" +
                "<div class=\"bpic\"><br><center><img src=\"https://guides.gamepressure.com/hello_neighbor/gfx/word/613470874.jpg\"  width=\"300\" height=\"150\" alt=\"20 - Act 1 | Walkthrough - Walkthrough - Hello Neighbor Game Guide\"><br></center></div><br><LI>" +
                "Go leftwards and use the lever visible on the left-hand side of the screenshot above. This will open the grid.</LI>\n" +
                "<div class=\"bpic\"><br><center><img src=\"https://guides.gamepressure.com/hello_neighbor/gfx/word/613470889.jpg\"  width=\"300\" height=\"150\" alt=\"21 - Act 1 | Walkthrough - Walkthrough - Hello Neighbor Game Guide\"><br></center></div><br><LI>" +
                "Continue forward until you reach the place visible above. You can find a flashlight there (where the light is) - it is worth taking it, as the location is dark. Use the next lever (next to the dummy) and enter another room.</LI>\n" +
                "<div class=\"bpic\"><br><center><img src=\"https://guides.gamepressure.com/hello_neighbor/gfx/word/613470905.jpg\"  width=\"300\" height=\"150\" alt=\"22 - Act 1 | Walkthrough - Walkthrough - Hello Neighbor Game Guide\"><br></center></div><br><LI>" +
                "Inside, you see the painting visible above.</LI>\n" +
                "<div class=\"bpic\"><br><center><img src=\"https://guides.gamepressure.com/hello_neighbor/gfx/word/613470920.jpg\"  width=\"300\" height=\"150\" alt=\"23 - Act 1 | Walkthrough - Walkthrough - Hello Neighbor Game Guide\"><br></center></div><br><LI>" +
                "Lay it down on the nearby fence - just put the painting on the ground and flip it by pushing it with your character. This will allow you to go over the fence.</LI>\n" +
                "<div class=\"bpic\"><br><center><img src=\"https://guides.gamepressure.com/hello_neighbor/gfx/word/613470936.jpg\"  width=\"300\" height=\"150\" alt=\"24 - Act 1 | Walkthrough - Walkthrough - Hello Neighbor Game Guide\"><br></center></div><br><LI>" +
                "Turn the generator on. Without it, you cannot leave this location.</LI>\n" +
                "<div class=\"bpic\"><br><center><img src=\"https://guides.gamepressure.com/hello_neighbor/gfx/word/613470952.jpg\"  width=\"300\" height=\"150\" alt=\"25 - Act 1 | Walkthrough - Walkthrough - Hello Neighbor Game Guide\"><br></center></div><br><LI>" +
                "Using the pile of items visible above you can jump over the fence. Open the first door and enter the room.</LI>\n" +
                "<div class=\"bpicopc\"><br><center><img src=\"https://guides.gamepressure.com/hello_neighbor/gfx/word/613470967.jpg\"  width=\"300\" height=\"150\" alt=\"26 - Act 1 | Walkthrough - Walkthrough - Hello Neighbor Game Guide\"><br></center></div><br><LI>" +
                "Continue forward and open consecutive doors (always the ones you find first).</LI>\n" +
                "<div class=\"bpicopc\"><br><center><img src=\"https://guides.gamepressure.com/hello_neighbor/gfx/word/613470983.jpg\"  width=\"300\" height=\"150\" alt=\"27 - Act 1 | Walkthrough - Walkthrough - Hello Neighbor Game Guide\"><br></center></div><br><LI>" +
                "Finally, you encounter the neighbor. You do not have to run away - it is actually better to get caught. " +
                "This way you get to the start of the location you were headed anyway.</LI>\n" +
                "<div class=\"bpic\"><br><center><img src=\"https://guides.gamepressure.com/hello_neighbor/gfx/word/613470998.jpg\"  width=\"300\" height=\"150\" alt=\"28 - Act 1 | Walkthrough - Walkthrough - Hello Neighbor Game Guide\"><br></center></div><br><LI>" +
                "Go to the room where you flipped the painting. Watch out for the neighbor, as he is patrolling the area. " +
                "Use the level visible above (previously, it was not active, because the generator was not turned on).</LI>\n" +
                "<div class=\"bpicopc\"><br><center><img src=\"https://guides.gamepressure.com/hello_neighbor/gfx/word/613471014.jpg\"  width=\"300\" height=\"150\" alt=\"29 - Act 1 | Walkthrough - Walkthrough - Hello Neighbor Game Guide\"><br></center></div><br><LI>" +
                "After reaching the corridor visible above, you will be chased by the neighbor - run towards the end of the corridor until you reach the door. " +
                "They are locked with several locks so you have no chance to escape. After the neighbor catchers you, Act 1 will end.</LI>","text/html","UTF-8","");

        // Returning the view hands it to the fragment manager, which adds it to the container and
        // then calls onViewCreated with it.
        return view;
    }

    /**
     * Computes the WebView's initial zoom in percent so that a page 360 pixels wide fills the
     * display: the width is divided by 360, multiplied by 100, and truncated toward zero by
     * intValue. A 1080-pixel display gives 3.0 * 100 = 300, a 720-pixel one gives 200, and a
     * 1000-pixel one gives 277.77..., which becomes 277. It needs an attached fragment because it
     * reaches the WindowManager through getActivity.
     */
    @SuppressLint("WrongConstant")
    private int getScale(){
        // The display width is read again each time the view is created, so a rotation that
        // rebuilds the view picks up the new width.
        Display display = ((WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        // Both operands are Doubles, so the division is floating point and keeps the fraction that
        // integer division by 360 would drop: 1000 / 360 gives 2.777... instead of 2.
        Double val = new Double(display.getWidth())/new Double(360);
        val = val * 100d;
        // intValue truncates rather than rounds, so the scale can fall short of the exact fit by
        // under one percent.
        return val.intValue();
    }

    /**
     * Runs after onCreateView has returned the view, and again each time that view is rebuilt, for
     * example after rotation. The host activity's title is therefore set once more whenever this
     * act's page is recreated.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The title is a fixed string naming the act. getActivity is available here because the
        // view only exists while the fragment is attached.
        getActivity().setTitle("Act 1 | Walkthrough");

    }
}
