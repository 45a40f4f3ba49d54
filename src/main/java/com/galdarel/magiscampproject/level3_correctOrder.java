/*
 * Runs a sentence-ordering step of a quiz in which six text slots each hold a sentence, and the
 * user long-presses one slot and drops it on another to swap their texts. Each long-click listener
 * starts a drag that carries the pressed view as local state. Each drag listener is bound to one
 * target slot; on drop it reads that state and exchanges the two texts through the shared field
 * temp. Tapping the next image compares the six texts, in slot order, with six string resources
 * and adds 40 to the incoming score only when all match. It then passes the score and a badge
 * drawable to the score screen, and a back press asks for confirmation before finishing.
 */
package com.galdarel.magiscampproject;

import android.content.ClipData;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.DragEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.pedant.SweetAlert.SweetAlertDialog;

/**
 * The current answer order lives only in the texts of the six slots; no separate list is kept, so
 * whatever the slots display when next is tapped is what gets graded.
 */
public class level3_correctOrder extends AppCompatActivity {
    /**
     * Each slot is known twice, by field and by R.id; drop handlers identify the dragged source by
     * id and then read and write texts through the fields.
     */
    TextView jawab1,jawab2,jawab3,jawab4,jawab5,jawab6;
    ImageView next;
    /**
     * temp is the scratch value every swap shares, used only within a single drop callback. temp1
     * to temp6 hold the expected sentences and are reloaded from resources on each check.
     */
    String temp,temp1,temp2,temp3,temp4,temp5,temp6;
    /**
     * Running score received under "nilai" and forwarded under the same key. For example, arriving
     * with 60 forwards 100 if the order is fully correct and 60 otherwise.
     */
    int bener;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must define jawab1 to jawab6 and nextcor; a missing id makes findViewById
        // return null and the listener setup below throws.
        setContentView(R.layout.level3_correctorder);

        // The instruction dialog does not block, so the wiring below runs while it is showing.
        new SweetAlertDialog(level3_correctOrder.this)
                .setTitleText("Drücken Sie länger und ziehen Sie die Sätze in die richtige Reihenfolge")
                .show();
        Bundle extras = getIntent().getExtras();
        // All view lookups and listeners sit inside this check. If the activity starts with no
        // extras, the screen shows but no slot reacts to long press or drop and next does nothing.
        if (extras != null) {
            // getInt yields 0 when extras exist but carry no "nilai" key, so scoring then starts
            // from zero.
            bener = extras.getInt("nilai");
            jawab1 = findViewById(R.id.jawab1);
            jawab2 = findViewById(R.id.jawab2);
            jawab3 = findViewById(R.id.jawab3);
            jawab4 = findViewById(R.id.jawab4);
            jawab5 = findViewById(R.id.jawab5);
            jawab6 = findViewById(R.id.jawab6);

            next = findViewById(R.id.nextcor);


            // Each slot gets a long-click listener and a drag listener, so every slot is both a
            // drag source and a drop target.
            jawab1.setOnLongClickListener(onLongClickListener1);
            jawab2.setOnLongClickListener(onLongClickListener2);
            jawab3.setOnLongClickListener(onLongClickListener3);
            jawab4.setOnLongClickListener(onLongClickListener4);
            jawab5.setOnLongClickListener(onLongClickListener5);
            jawab6.setOnLongClickListener(onLongClickListener6);
            jawab1.setOnDragListener(dragListener1);
            jawab2.setOnDragListener(dragListener2);
            jawab3.setOnDragListener(dragListener3);
            jawab4.setOnDragListener(dragListener4);
            jawab5.setOnDragListener(dragListener5);
            jawab6.setOnDragListener(dragListener6);


            // Grading happens only here; swaps never touch the score, so the user may rearrange
            // freely before tapping next.
            next.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // The expected order for slots 1 to 6 is A1, B1, A2, B2, A3, B3, alternating
                    // the A and B resources rather than listing all A sentences first.
                    temp1 = getString(R.string.A1);
                    temp2 = getString(R.string.B1);
                    temp3 = getString(R.string.A2);
                    temp4 = getString(R.string.B2);
                    temp5 = getString(R.string.A3);
                    temp6 = getString(R.string.B3);

                    // The comparison is exact string equality, sensitive to case and spacing, and
                    // all six must hold. One sentence out of place gives no points, with no
                    // partial credit.
                    if (jawab1.getText().toString().equals(temp1) && jawab2.getText().toString().equals(temp2) && jawab3.getText().toString().equals(temp3)
                            && jawab4.getText().toString().equals(temp4) && jawab5.getText().toString().equals(temp5) && jawab6.getText().toString().equals(temp6)) {
                        bener += 40;
                    }else{
                        bener += 0;

                    }


                    // finish() after startActivity removes this screen, so going back from the
                    // score screen does not return to this ordering step.
                    Intent i = new Intent(level3_correctOrder.this, score.class);
                    i.putExtra("nilai", bener);
                    i.putExtra("gambar", R.drawable.badge3);
                    startActivity(i);
                    finish();

                }
            });


        }
    }
    //buat jawab pertama
    View.OnLongClickListener onLongClickListener1 = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {
            // The clip data carries empty strings; the drop handlers rely only on the local state
            // passed to startDrag.
            ClipData data = ClipData.newPlainText("", "");
            View.DragShadowBuilder myShadowBuilder = new View.DragShadowBuilder(v);
            // The pressed view itself is the local state, which drop handlers cast back to View to
            // learn the source by id. Flag 0 keeps the drag inside this app.
            v.startDrag(data, myShadowBuilder, v, 0);
            // Returning true marks the long click as handled, so the view's ordinary click does
            // not fire after it.
            return true;
        }
    };

    /**
     * Identical to the first listener: it works only on the view it receives, so the six listeners
     * differ only in which slot they are attached to.
     */
    View.OnLongClickListener onLongClickListener2 = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {
            ClipData data = ClipData.newPlainText("", "");
            View.DragShadowBuilder myShadowBuilder = new View.DragShadowBuilder(v);
            v.startDrag(data, myShadowBuilder, v, 0);
            return true;
        }
    };
    /**
     * Same drag start for jawab3.
     */
    View.OnLongClickListener onLongClickListener3 = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {
            ClipData data = ClipData.newPlainText("", "");
            View.DragShadowBuilder myShadowBuilder = new View.DragShadowBuilder(v);
            v.startDrag(data, myShadowBuilder, v, 0);
            return true;
        }
    };
    /**
     * Same drag start for jawab4.
     */
    View.OnLongClickListener onLongClickListener4 = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {
            ClipData data = ClipData.newPlainText("", "");
            View.DragShadowBuilder myShadowBuilder = new View.DragShadowBuilder(v);
            v.startDrag(data, myShadowBuilder, v, 0);
            return true;
        }
    };
    /**
     * Same drag start for jawab5.
     */
    View.OnLongClickListener onLongClickListener5 = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {
            ClipData data = ClipData.newPlainText("", "");
            View.DragShadowBuilder myShadowBuilder = new View.DragShadowBuilder(v);
            v.startDrag(data, myShadowBuilder, v, 0);
            return true;
        }
    };

    /**
     * Same drag start for jawab6.
     */
    View.OnLongClickListener onLongClickListener6 = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {
            ClipData data = ClipData.newPlainText("", "");
            View.DragShadowBuilder myShadowBuilder = new View.DragShadowBuilder(v);
            v.startDrag(data, myShadowBuilder, v, 0);
            return true;
        }
    };



    /**
     * Drop target for jawab1. Returning true for every action, including ACTION_DRAG_STARTED
     * through default, tells Android this view wants the rest of the drag, which is what lets the
     * later ACTION_DROP reach it.
     */
    View.OnDragListener dragListener1 = new View.OnDragListener() {
        @Override
        public boolean onDrag(View v, DragEvent event) {
            int dragEvent = event.getAction();
            switch (dragEvent) {
                case DragEvent.ACTION_DRAG_ENTERED:
                    break;
                case DragEvent.ACTION_DRAG_EXITED:
                    break;
                case DragEvent.ACTION_DROP:
                    // Only a drop reads local state; it is the source view given to startDrag by
                    // whichever slot was long-pressed.
                    View view = (View) event.getLocalState();
                    // Worked swap: with jawab2 showing "X" and jawab1 showing "Y", dropping jawab2
                    // here sets temp to "X", jawab2 to "Y" and jawab1 to "X". temp must be read
                    // before jawab2 is overwritten, or "X" would be lost.
                    if(view.getId() == R.id.jawab2){
                        temp = jawab2.getText().toString();
                        jawab2.setText(jawab1.getText().toString());
                        jawab1.setText(temp);
                        // After the exchange the source slot is set visible so it shows its new
                        // text.
                        jawab2.setVisibility(View.VISIBLE);

                    } else if(view.getId() == R.id.jawab3){
                        temp = jawab3.getText().toString();
                        jawab3.setText(jawab1.getText().toString());
                        jawab1.setText(temp);
                        jawab3.setVisibility(View.VISIBLE);

                    } else if(view.getId() == R.id.jawab4){
                        temp = jawab4.getText().toString();
                        jawab4.setText(jawab1.getText().toString());
                        jawab1.setText(temp);
                        jawab4.setVisibility(View.VISIBLE);

                    } else if(view.getId() == R.id.jawab5){
                        temp = jawab5.getText().toString();
                        jawab5.setText(jawab1.getText().toString());
                        jawab1.setText(temp);
                        jawab5.setVisibility(View.VISIBLE);
                    }

                    else if(view.getId() == R.id.jawab6){
                        temp = jawab6.getText().toString();
                        jawab6.setText(jawab1.getText().toString());
                        jawab1.setText(temp);
                        jawab6.setVisibility(View.VISIBLE);
                    }
                    else{
                        jawab1.setVisibility(View.VISIBLE);
                        jawab2.setVisibility(View.VISIBLE);
                        jawab3.setVisibility(View.VISIBLE);
                        jawab4.setVisibility(View.VISIBLE);
                        jawab5.setVisibility(View.VISIBLE);
                        jawab6.setVisibility(View.VISIBLE);
                    }
                    break;
                case DragEvent.ACTION_DRAG_ENDED:
                    break;
                default:
                    break;
            }
            return true;
        }
    };
    //nah ini jawab kedua disini
    View.OnDragListener dragListener2 = new View.OnDragListener() {
        @Override
        public boolean onDrag(View v, DragEvent event) {
            int dragEvent = event.getAction();
            switch (dragEvent) {
                case DragEvent.ACTION_DRAG_ENTERED:
                    break;
                case DragEvent.ACTION_DRAG_EXITED:
                    break;
                case DragEvent.ACTION_DROP:
                    // Same source lookup as in the other handlers; the id chain below skips jawab2
                    // itself, which falls to the final branch.
                    View view = (View) event.getLocalState();
                    if(view.getId() == R.id.jawab1){
                        temp = jawab1.getText().toString();
                        jawab1.setText(jawab2.getText().toString());
                        jawab2.setText(temp);
                        jawab1.setVisibility(View.VISIBLE);

                    } else if(view.getId() == R.id.jawab3){
                        temp = jawab3.getText().toString();
                        jawab3.setText(jawab2.getText().toString());
                        jawab2.setText(temp);
                        jawab3.setVisibility(View.VISIBLE);

                    } else if(view.getId() == R.id.jawab4){
                        temp = jawab4.getText().toString();
                        jawab4.setText(jawab2.getText().toString());
                        jawab2.setText(temp);
                        jawab4.setVisibility(View.VISIBLE);

                    } else if(view.getId() == R.id.jawab5){
                        temp = jawab5.getText().toString();
                        jawab5.setText(jawab2.getText().toString());
                        jawab2.setText(temp);
                        jawab5.setVisibility(View.VISIBLE);
                    }

                    else if(view.getId() == R.id.jawab6){
                        temp = jawab6.getText().toString();
                        jawab6.setText(jawab2.getText().toString());
                        jawab2.setText(temp);
                        jawab5.setVisibility(View.VISIBLE);
                    }
                    else{
                        jawab1.setVisibility(View.VISIBLE);
                        jawab2.setVisibility(View.VISIBLE);
                        jawab3.setVisibility(View.VISIBLE);
                        jawab4.setVisibility(View.VISIBLE);
                        jawab5.setVisibility(View.VISIBLE);
                        jawab6.setVisibility(View.VISIBLE);
                    }
                    break;
                case DragEvent.ACTION_DRAG_ENDED:
                    break;
                default:
                    break;
            }
            return true;
        }
    };

    /**
     * Drop target for jawab3, swapping its text with whichever other slot is dropped on it.
     */
    View.OnDragListener dragListener3 = new View.OnDragListener() {
        @Override
        public boolean onDrag(View v, DragEvent event) {
            int dragEvent = event.getAction();
            switch (dragEvent) {
                case DragEvent.ACTION_DRAG_ENTERED:
                    break;
                case DragEvent.ACTION_DRAG_EXITED:
                    break;
                // The actions other than ACTION_DROP just break, so entering or leaving this slot
                // during a drag changes nothing on screen.
                case DragEvent.ACTION_DROP:
                    View view = (View) event.getLocalState();
                    if(view.getId() == R.id.jawab1){
                        temp = jawab1.getText().toString();
                        jawab1.setText(jawab3.getText().toString());
                        jawab3.setText(temp);
                        jawab1.setVisibility(View.VISIBLE);

                    } else if(view.getId() == R.id.jawab2){
                        temp = jawab2.getText().toString();
                        jawab2.setText(jawab3.getText().toString());
                        jawab3.setText(temp);
                        jawab2.setVisibility(View.VISIBLE);

                    } else if(view.getId() == R.id.jawab4){
                        temp = jawab4.getText().toString();
                        jawab4.setText(jawab3.getText().toString());
                        jawab3.setText(temp);
                        jawab4.setVisibility(View.VISIBLE);

                    } else if(view.getId() == R.id.jawab5){
                        temp = jawab5.getText().toString();
                        jawab5.setText(jawab3.getText().toString());
                        jawab3.setText(temp);
                        jawab5.setVisibility(View.VISIBLE);
                    }

                    else if(view.getId() == R.id.jawab6){
                        temp = jawab6.getText().toString();
                        jawab6.setText(jawab3.getText().toString());
                        jawab3.setText(temp);
                        jawab6.setVisibility(View.VISIBLE);
                    }
                    else{
                        jawab1.setVisibility(View.VISIBLE);
                        jawab2.setVisibility(View.VISIBLE);
                        jawab3.setVisibility(View.VISIBLE);
                        jawab4.setVisibility(View.VISIBLE);
                        jawab5.setVisibility(View.VISIBLE);
                        jawab6.setVisibility(View.VISIBLE);
                    }
                    break;
                case DragEvent.ACTION_DRAG_ENDED:
                    break;
                default:
                    break;
            }
            return true;
        }
    };

    /**
     * Drop target for jawab4, with the same swap-through-temp steps.
     */
    View.OnDragListener dragListener4 = new View.OnDragListener() {
        @Override
        public boolean onDrag(View v, DragEvent event) {
            int dragEvent = event.getAction();
            switch (dragEvent) {
                case DragEvent.ACTION_DRAG_ENTERED:
                    break;
                case DragEvent.ACTION_DRAG_EXITED:
                    break;
                case DragEvent.ACTION_DROP:
                    View view = (View) event.getLocalState();
                    // Example: dropping jawab1 ("P") on jawab4 ("Q") leaves jawab1 showing "Q" and
                    // jawab4 showing "P".
                    if(view.getId() == R.id.jawab1){
                        temp = jawab1.getText().toString();
                        jawab1.setText(jawab4.getText().toString());
                        jawab4.setText(temp);
                        jawab1.setVisibility(View.VISIBLE);

                    } else if(view.getId() == R.id.jawab2){
                        temp = jawab2.getText().toString();
                        jawab2.setText(jawab4.getText().toString());
                        jawab4.setText(temp);
                        jawab2.setVisibility(View.VISIBLE);

                    } else if(view.getId() == R.id.jawab3){
                        temp = jawab3.getText().toString();
                        jawab3.setText(jawab4.getText().toString());
                        jawab4.setText(temp);
                        jawab3.setVisibility(View.VISIBLE);

                    } else if(view.getId() == R.id.jawab5){
                        temp = jawab5.getText().toString();
                        jawab5.setText(jawab4.getText().toString());
                        jawab4.setText(temp);
                        jawab5.setVisibility(View.VISIBLE);
                    }

                    else if(view.getId() == R.id.jawab6){
                        temp = jawab6.getText().toString();
                        jawab6.setText(jawab4.getText().toString());
                        jawab4.setText(temp);
                        jawab6.setVisibility(View.VISIBLE);
                    }
                    else{
                        jawab1.setVisibility(View.VISIBLE);
                        jawab2.setVisibility(View.VISIBLE);
                        jawab3.setVisibility(View.VISIBLE);
                        jawab4.setVisibility(View.VISIBLE);
                        jawab5.setVisibility(View.VISIBLE);
                        jawab6.setVisibility(View.VISIBLE);
                    }
                    break;
                case DragEvent.ACTION_DRAG_ENDED:
                    break;
                default:
                    break;
            }
            return true;
        }
    };

    /**
     * Drop target for jawab5; the source id picks which slot trades text with jawab5.
     */
    View.OnDragListener dragListener5 = new View.OnDragListener() {
        @Override
        public boolean onDrag(View v, DragEvent event) {
            int dragEvent = event.getAction();
            switch (dragEvent) {
                case DragEvent.ACTION_DRAG_ENTERED:
                    break;
                case DragEvent.ACTION_DRAG_EXITED:
                    break;
                case DragEvent.ACTION_DROP:
                    View view = (View) event.getLocalState();

                    if(view.getId() == R.id.jawab1){
                        temp = jawab1.getText().toString();
                        jawab1.setText(jawab5.getText().toString());
                        jawab5.setText(temp);
                        jawab1.setVisibility(View.VISIBLE);

                    } else if(view.getId() == R.id.jawab2){
                        temp = jawab2.getText().toString();
                        jawab2.setText(jawab5.getText().toString());
                        jawab5.setText(temp);
                        jawab2.setVisibility(View.VISIBLE);

                    } else if(view.getId() == R.id.jawab3){
                        temp = jawab3.getText().toString();
                        jawab3.setText(jawab5.getText().toString());
                        jawab5.setText(temp);
                        jawab3.setVisibility(View.VISIBLE);

                    } else if(view.getId() == R.id.jawab4){
                        temp = jawab4.getText().toString();
                        jawab4.setText(jawab5.getText().toString());
                        jawab5.setText(temp);
                        jawab4.setVisibility(View.VISIBLE);
                    }

                    else if(view.getId() == R.id.jawab6){
                        temp = jawab6.getText().toString();
                        jawab6.setText(jawab5.getText().toString());
                        jawab5.setText(temp);
                        jawab6.setVisibility(View.VISIBLE);
                    }
                    else{
                        jawab1.setVisibility(View.VISIBLE);
                        jawab2.setVisibility(View.VISIBLE);
                        jawab3.setVisibility(View.VISIBLE);
                        jawab4.setVisibility(View.VISIBLE);
                        jawab5.setVisibility(View.VISIBLE);
                        jawab6.setVisibility(View.VISIBLE);
                    }
                    break;
                case DragEvent.ACTION_DRAG_ENDED:
                    break;
                default:
                    break;
            }
            return true;
        }
    };

    /**
     * Drop target for jawab6. It swaps with slots 1 to 5 like the others but has no final else, so
     * a self-drop changes neither text nor visibility.
     */
    View.OnDragListener dragListener6 = new View.OnDragListener() {
        @Override
        public boolean onDrag(View v, DragEvent event) {
            int dragEvent = event.getAction();
            switch (dragEvent) {
                case DragEvent.ACTION_DRAG_ENTERED:
                    break;
                case DragEvent.ACTION_DRAG_EXITED:
                    break;
                case DragEvent.ACTION_DROP:
                    // The source view read here is again the one passed to startDrag by the
                    // long-pressed slot.
                    View view = (View) event.getLocalState();

                    if(view.getId() == R.id.jawab1){
                        temp = jawab1.getText().toString();
                        jawab1.setText(jawab6.getText().toString());
                        jawab6.setText(temp);
                        jawab1.setVisibility(View.VISIBLE);

                    } else if(view.getId() == R.id.jawab2){
                        temp = jawab2.getText().toString();
                        jawab2.setText(jawab6.getText().toString());
                        jawab6.setText(temp);
                        jawab2.setVisibility(View.VISIBLE);

                    } else if(view.getId() == R.id.jawab3){
                        temp = jawab3.getText().toString();
                        jawab3.setText(jawab6.getText().toString());
                        jawab6.setText(temp);
                        jawab3.setVisibility(View.VISIBLE);

                    } else if(view.getId() == R.id.jawab4){
                        temp = jawab4.getText().toString();
                        jawab4.setText(jawab6.getText().toString());
                        jawab6.setText(temp);
                        jawab4.setVisibility(View.VISIBLE);
                    }

                    else if(view.getId() == R.id.jawab5){
                        temp = jawab5.getText().toString();
                        jawab5.setText(jawab6.getText().toString());
                        jawab6.setText(temp);
                        jawab5.setVisibility(View.VISIBLE);
                    }

                    // Any source other than slots 1 to 5 falls through to this break with no
                    // effect.
                    break;

                case DragEvent.ACTION_DRAG_ENDED:
                    break;
                default:
                    break;
            }
            // true is returned for every action, matching the other handlers, so this slot keeps
            // receiving drag events.
            return true;
        }
    };

    /**
     * Replaces the default back action and never calls super, so back leaves this screen only
     * through the dialog's confirm button.
     */
    @Override
    public void onBackPressed() {
        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        alert.setMessage("Quiz beenden? Wirklich?");
        // Not cancelable: tapping outside or pressing back again does not dismiss it; one of the
        // two buttons must be chosen.
        alert.setCancelable(false);
        alert.setPositiveButton("Ja", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Confirming finishes without opening the score screen, so the score carried in is
                // not passed on from here.
                finish();
            }
        });
        alert.setNegativeButton("Nein", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Declining only closes the dialog and leaves the current slot order as it is.
                dialog.cancel();
            }
        });
        alert.show();

    }
}
