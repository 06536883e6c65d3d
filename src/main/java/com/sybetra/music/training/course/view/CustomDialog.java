/*
 * Dialog built through its Builder: the Builder inflates a layout, sets texts, visibility and
 * click listeners on views inside it, then build() passes the view and dp sizes to the private
 * constructor. view(int) must be called before setTextView, setVisibility or addViewOnclick,
 * because they look up ids in the inflated view.
 */
package com.sybetra.music.training.course.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.sybetra.music.training.R;

/**
 * 自定义布局的 Dialog, 由 Builder 设定布局、大小 (dp)、文字和点击
 */
public class CustomDialog extends Dialog {

    private CustomDialog(Builder builder) {
        super(builder.context, R.style.CustomAlertDialog);
        setContentView(builder.view);
        float density = builder.context.getResources().getDisplayMetrics().density;
        // Sizes are given in dp and turned into px with the screen density; for example 300 dp at
        // density 3.0 gives 900 px. A size never set stays 0 and gives a zero-size window.
        getWindow().setLayout((int) (builder.width * density), (int) (builder.height * density));
    }

    public static final class Builder {
        private Context context;
        private View view;
        private int width;
        private int height;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder view(int resView) {
            // With a null root, the root element's own layout_ attributes are dropped; the window
            // size set in the constructor applies instead.
            view = LayoutInflater.from(context).inflate(resView, null);
            return this;
        }

        public Builder heightdp(int val) {
            height = val;
            return this;
        }

        public Builder widthdp(int val) {
            width = val;
            return this;
        }

        /**
         * The id must exist in the inflated view and be a TextView; otherwise findViewById's null
         * or the cast throws.
         */
        public Builder setTextView(int viewRes, String text) {
            ((TextView) view.findViewById(viewRes)).setText(text);
            return this;
        }

        public Builder setVisibility(int viewRes, int visibility) {
            view.findViewById(viewRes).setVisibility(visibility);
            return this;
        }

        public Builder addViewOnclick(int viewRes, View.OnClickListener listener) {
            view.findViewById(viewRes).setOnClickListener(listener);
            return this;
        }

        public CustomDialog build() {
            return new CustomDialog(this);
        }
    }
}
