/*
 * Shows a large scrollable city map and turns taps on fixed map regions into vocabulary popups.
 * onCreate puts a custom DrawView inside a vertical ScrollView, which sits inside a
 * HorizontalScrollView, so the map can be panned both ways; it also shows a hint dialog that
 * onDestroy dismisses. The DrawView constructor loads and scales the map into fields of the
 * enclosing activity, onDraw paints it, and onTouchEvent checks where a touch lands against
 * hard-coded pixel rectangles. A match starts pop_places with a sound id, a picture id and a
 * German place label as extras; one region starts pop_dir instead.
 */
package com.galdarel.magiscampproject;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.pedant.SweetAlert.SweetAlertDialog;

public class VocabActivity extends Activity {

    public HorizontalScrollView h_scroll_view;
    public ScrollView scroll_view;
    public LinearLayout lin_layout;
    private Paint paint;
    /**
     * Reused by every onDraw call instead of being allocated per frame; only its bounds change.
     */
    private Rect r;
    /**
     * map2 holds the decoded full map and map holds its copy scaled so the longer side is 2100 px;
     * onDraw draws only map.
     */
    Bitmap bitmap, post, police, hospital, bank, street, street2,map,map2,background;
    Drawable d;
    /**
     * playsound and tempat keep the sound id and label of the last matching tap; each hit
     * overwrites both before they go into the Intent.
     */
    int playsound;
    String tempat;

    public Canvas this_canvas;
    public DrawView draw_view;
    public TextView tv;
    Bitmap tf1;
    SweetAlertDialog pDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        lin_layout = new LinearLayout(this);
        scroll_view = new ScrollView(this);
        h_scroll_view = new HorizontalScrollView(this);
        // Wrapping content lets the inner ScrollView take the DrawView's fixed measured size, so
        // the outer HorizontalScrollView has a wide child to scroll sideways.
        scroll_view.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        h_scroll_view.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        lin_layout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        lin_layout.setOrientation(LinearLayout.VERTICAL);
        tv = new TextView(this);
        tv.setTextSize(20);
        tv.setTextColor(getResources().getColor(R.color.colorPrimary));
        Bitmap mBitmap = Bitmap.createBitmap(630, 870,
                Bitmap.Config.ARGB_8888);
        this_canvas = new Canvas(mBitmap);
        // The single-argument constructor is the one used here, and it loads the map bitmaps as a
        // side effect.
        final DrawView main_draw_view = new DrawView(this);
        main_draw_view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        scroll_view.addView(main_draw_view);
        h_scroll_view.addView(scroll_view);

        // The horizontal scroller is the root, so touches reach DrawView only after passing
        // through both scroll views.
        setContentView(h_scroll_view);


        pDialog = new SweetAlertDialog(this);
        // setTitleText returns the dialog, so show() can be chained; the reference stays in
        // pDialog so onDestroy can dismiss it.
        pDialog.setTitleText("Klick auf ein Objekt").show();


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The hint closes with its screen; a recreated screen shows a new one.
        pDialog.dismiss();
    }

    /**
     * An inner, non-static class, so it can write the activity's paint, r, map and post fields and
     * build Intents from VocabActivity.this. Each constructor repeats the same setup, so the view
     * is ready to draw whichever one runs.
     */
    public class DrawView extends View {
        Context app_context;

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // Ignores the parent's measure specs and always reports 2100x1500, using the same 2100
            // bound passed to scaleDown; this fixed size is what gives the scroll views something
            // to scroll.
            setMeasuredDimension(2100, 1500);
        }

        public DrawView(Context context, AttributeSet attrs, int defStyle) {

            super(context, attrs, defStyle);
            paint = new Paint();
            paint.setColor(Color.BLUE);
            r = new Rect();
            map2 = BitmapFactory.decodeResource(context.getResources(), R.drawable.map_full);
            map = scaleDown(map2, 2100, true);
            post = BitmapFactory.decodeResource(context.getResources(), R.drawable.postmap);

        }

        public DrawView(Context context, AttributeSet attrs) {
            super(context, attrs);
            paint = new Paint();
            paint.setColor(Color.BLUE);
            r = new Rect();
            map2 = BitmapFactory.decodeResource(context.getResources(), R.drawable.map_full);
            map = scaleDown(map2, 2100, true);
            post = BitmapFactory.decodeResource(context.getResources(), R.drawable.postmap);

        }

        public DrawView(Context context) {
            super(context);
            paint = new Paint();
            paint.setColor(Color.BLUE);
            r = new Rect();
            map2 = BitmapFactory.decodeResource(context.getResources(), R.drawable.map_full);
            // Scales the decoded map so its longer side becomes 2100 px; map2 stays referenced in
            // the activity field.
            map = scaleDown(map2, 2100, true);
            post = BitmapFactory.decodeResource(context.getResources(), R.drawable.postmap);

        }

        /**
         * Takes the smaller of the two axis ratios so both sides fit within maxImageSize and the
         * aspect ratio is kept. Example: a 4200x3000 image gives ratios 0.5 and 0.7, so 0.5 is
         * used and the result is 2100x1500. A ratio above 1 enlarges the image: 1050x700 gives
         * ratios 2 and 3, so it becomes 2100x1400. filter is passed straight to
         * createScaledBitmap.
         */
        public Bitmap scaleDown(Bitmap realImage, float maxImageSize, boolean filter) {
            float ratio = Math.min(maxImageSize / realImage.getWidth(), maxImageSize / realImage.getHeight());
            int width = Math.round(ratio * realImage.getWidth());
            int height = Math.round(ratio * realImage.getHeight());
            return Bitmap.createScaledBitmap(realImage, width,
                    height, filter);
        }

        @Override
        public void onDraw(Canvas c) {
            // At the measured 2100x1500 size the blue square runs from (1050,750) to (1250,950);
            // it is painted before the map, so the map covers it wherever the map reaches.
            r.set(getWidth() / 2, getHeight() / 2, getWidth() / 2 + 200, getHeight() / 2 + 200);
            c.drawRect(r, paint);
            // Drawn unscaled at the view origin, so one map pixel is one view pixel, which the
            // touch rectangles rely on.
            c.drawBitmap(map, 0, 0, null);

        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            boolean ret;

            // getX and getY are relative to this view, not the screen, so scrolling does not shift
            // them and they can be compared directly with map pixel positions.
            float x = event.getX();
            float y = event.getY();

            switch (event.getAction()) {

                // motion of touch starts
                case MotionEvent.ACTION_DOWN:

                    // Regions are tested in order and the first hit wins; each test includes its
                    // lower bounds and excludes its upper ones. For example, a tap at (1310,420)
                    // lies in both the Dom and Kirche boxes and opens der Dom, and a tap at
                    // (1050,480) lies in both the Café and Hotel boxes and opens das Café. A touch
                    // outside every box does nothing.
                    if (x >= 1274 && x < 1474 && y >= 590 && y < 790) {
                        Intent i = new Intent(VocabActivity.this, pop_places.class);

                        tempat = "die Bank";
                        playsound = R.raw.bank;
                        // Each pop_places launch uses the same three keys: the raw sound id under
                        // "play", the drawable id under "resourcesInt" and the place label under
                        // "username".
                        i.putExtra("play", playsound);
                        i.putExtra("resourcesInt", R.drawable.bank);
                        i.putExtra("username", tempat);
                        startActivity(i);

                    } else if (x >= 4 && x < 354 && y >= 0 && y < 350) {
                        Intent i = new Intent(VocabActivity.this, pop_places.class);

                        tempat = "das Krankenhaus";
                        playsound = R.raw.hospitak;
                        i.putExtra("play", playsound);
                        i.putExtra("resourcesInt", R.drawable.hospital);
                        i.putExtra("username", tempat);
                        startActivity(i);
                    } else if (x >= 636 && x < 786 && y >= 568 && y < 718) {
                        Intent i = new Intent(VocabActivity.this, pop_places.class);

                        tempat = "die Polizei";
                        playsound = R.raw.polizei;
                        i.putExtra("play", playsound);
                        i.putExtra("resourcesInt", R.drawable.police);
                        i.putExtra("username", tempat);
                        startActivity(i);
                    } else if (x >= 835 && x < 975 && y >= 758 && y < 898) {
                        Intent i = new Intent(VocabActivity.this, pop_places.class);

                        tempat = "die Post";
                        playsound = R.raw.post;
                        i.putExtra("play", playsound);
                        i.putExtra("resourcesInt", R.drawable.post);
                        i.putExtra("username", tempat);
                        startActivity(i);
                    } else if (x >= 908 && x < 1008 && y >= 965 && y < 1065) {
                        Intent i = new Intent(VocabActivity.this, pop_places.class);

                        // Three separate boxes, this one and the next two, all open die Ampel with
                        // the same sound and picture.
                        tempat = "die Ampel";
                        playsound = R.raw.ampel;
                        i.putExtra("play", playsound);
                        i.putExtra("resourcesInt", R.drawable.traffic);
                        i.putExtra("username", tempat);
                        startActivity(i);
                    } else if (x >= 749 && x < 849 && y >= 953 && y < 1053) {
                        Intent i = new Intent(VocabActivity.this, pop_places.class);

                        tempat = "die Ampel";
                        playsound = R.raw.ampel;
                        i.putExtra("play", playsound);
                        i.putExtra("resourcesInt", R.drawable.traffic);
                        i.putExtra("username", tempat);
                        startActivity(i);
                    } else if (x >= 328 && x < 428 && y >= 634 && y < 734) {
                        Intent i = new Intent(VocabActivity.this, pop_places.class);

                        tempat = "die Ampel";
                        playsound = R.raw.ampel;
                        i.putExtra("play", playsound);
                        i.putExtra("resourcesInt", R.drawable.traffic);
                        i.putExtra("username", tempat);
                        startActivity(i);
                    } else if (x >= 555 && x < 755 && y >= 1124 && y < 1324) {
                        Intent i = new Intent(VocabActivity.this, pop_places.class);

                        tempat = "die Brücke";
                        playsound = R.raw.bridge;
                        i.putExtra("play", playsound);
                        i.putExtra("resourcesInt", R.drawable.bridge);
                        i.putExtra("username", tempat);
                        startActivity(i);
                    } else if (x >= 414 && x < 514 && y >= 1130 && y < 1230) {
                        // This box opens pop_dir with no extras and leaves tempat and playsound
                        // unchanged.
                        Intent i = new Intent(VocabActivity.this, pop_dir.class);
                        startActivity(i);
                    } else if (x >= 1734 && x < 1934 && y >= 1121 && y < 1321) {
                        Intent i = new Intent(VocabActivity.this, pop_places.class);

                        tempat = "der Bahnhof";
                        playsound = R.raw.stasuin;
                        i.putExtra("play", playsound);
                        i.putExtra("resourcesInt", R.drawable.trainstation);
                        i.putExtra("username", tempat);
                        startActivity(i);
                    } else if (x >= 1008 && x < 1158 && y >= 292 && y < 492) {
                        Intent i = new Intent(VocabActivity.this, pop_places.class);

                        tempat = "das Café";
                        playsound = R.raw.cafe;
                        i.putExtra("play", playsound);
                        i.putExtra("resourcesInt", R.drawable.cafe);
                        i.putExtra("username", tempat);
                        startActivity(i);
                    } else if (x >= 1218 && x < 1318 && y >= 240 && y < 440) {
                        Intent i = new Intent(VocabActivity.this, pop_places.class);

                        tempat = "der Dom";
                        playsound = R.raw.dom;
                        i.putExtra("play", playsound);
                        i.putExtra("resourcesInt", R.drawable.catherdal);
                        i.putExtra("username", tempat);
                        startActivity(i);
                    } else if (x >= 1307 && x < 1407 && y >= 411 && y < 561) {
                        Intent i = new Intent(VocabActivity.this, pop_places.class);

                        tempat = "die Kirche";
                        playsound = R.raw.kirche;
                        i.putExtra("play", playsound);
                        i.putExtra("resourcesInt", R.drawable.chruch);
                        i.putExtra("username", tempat);
                        startActivity(i);
                    } else if (x >= 1201 && x < 1401 && y >= 875 && y < 1075) {

                        Intent i = new Intent(VocabActivity.this, pop_places.class);

                        tempat = "das Restaurant";
                        playsound = R.raw.restaurant;
                        i.putExtra("play", playsound);
                        i.putExtra("resourcesInt", R.drawable.restauant);
                        i.putExtra("username", tempat);
                        startActivity(i);
                    } else if (x >= 891 && x < 1091 && y >= 471 && y < 671) {
                        Intent i = new Intent(VocabActivity.this, pop_places.class);
                        tempat = "das Hotel";
                        playsound = R.raw.hotel;
                        i.putExtra("play", playsound);
                        i.putExtra("resourcesInt", R.drawable.hotel);
                        i.putExtra("username", tempat);
                        startActivity(i);
                    } else if (x >= 1111 && x < 1311 && y >= 1097 && y < 1297) {
                        Intent i = new Intent(VocabActivity.this, pop_places.class);
                        tempat = "die Straße";
                        playsound = R.raw.street;
                        i.putExtra("play", playsound);
                        i.putExtra("resourcesInt", R.drawable.street);
                        i.putExtra("username", tempat);
                        startActivity(i);
                    }
                    // Returning true for ACTION_DOWN, whether or not a box was hit, claims the
                    // gesture, so the view keeps receiving that touch unless a parent scroll view
                    // intercepts it.
                    ret = true;
                    break;

                // Move, up, cancel, outside and any other actions need no handling and are all
                // reported as not handled.
                case MotionEvent.ACTION_MOVE:
                    ret = false;
                    break;
                case MotionEvent.ACTION_UP:
                    ret = false;
                    break;
                case MotionEvent.ACTION_CANCEL:
                    ret = false;
                    break;
                case MotionEvent.ACTION_OUTSIDE:
                    ret = false;
                    break;
                default:
                    ret = false;
            }
            return ret;
        }
    }

}
