/*
 * A drop-down popup that lets the user pick one of three cost filters: all, recharge or cost. The
 * constructor inflates the layout into a full-width PopupWindow, binds its views with ButterKnife
 * and gives each row a CostClickListener. showsSelector dims the host activity's window and shows
 * the popup under an anchor. Picking a row highlights only that row, shows its check image,
 * reports the row's type constant to CostTypeListener and dismisses the popup. The dismiss
 * listener then restores full opacity.
 */
package com.sybetra.music.training.me.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sybetra.music.training.R;

public class VipCostSelector {
	public static final int ALL = 0;
	public static final int RECHARGE = 1;
	public static final int COST = 2;

	private Context context;
	private Activity activity;
	private CostTypeListener costTypeListener;
	private PopupWindow window;
	@BindView(R.id.rl_all)
	RelativeLayout rlAll;
	@BindView(R.id.rl_charge)
	RelativeLayout rlCharge;
	@BindView(R.id.rl_cost)
	RelativeLayout rlCost;
	@BindView(R.id.tv_all)
	TextView tvAll;
	@BindView(R.id.tv_recharge)
	TextView tvRecharge;
	@BindView(R.id.tv_cost)
	TextView tvCost;
	@BindView(R.id.iv_all)
	ImageView ivAll;
	@BindView(R.id.iv_charge)
	ImageView ivCharge;
	@BindView(R.id.iv_cost)
	ImageView ivCost;

	public VipCostSelector(Context context, CostTypeListener costTypeListener) {
		this.context = context;
		// The context must be an Activity, because its window is dimmed later; any other Context
		// throws ClassCastException here.
		this.activity = (Activity) context;
		this.costTypeListener = costTypeListener;
		createCostTypeSelector();
	}

	private void createCostTypeSelector() {
		View contentView = LayoutInflater.from(context).inflate(R.layout.popup_vip_cost_seletor, null, false);
		// The last argument makes the popup focusable. Together with the background drawable and
		// setOutsideTouchable, this lets a tap outside close it.
		window = new PopupWindow(contentView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
        window.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#4D000000")));
		window.setOutsideTouchable(true);
		window.setTouchable(true);
		// Binding has to come before the listener calls below, because the row fields stay null
		// until then.
		ButterKnife.bind(this, contentView);

		rlAll.setOnClickListener(new CostClickListener(ALL));
		rlCharge.setOnClickListener(new CostClickListener(RECHARGE));
		rlCost.setOnClickListener(new CostClickListener(COST));

		window.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				// Runs on every dismissal, whether it comes from a row click or an outside tap, so
				// the dimming from showsSelector is always undone.
				backgroundAlpha(1f);
			}
		});
	}

	public void showsSelector(View anchor) {
		// Alpha 0.40 on the activity window, together with FLAG_DIM_BEHIND, shades the screen
		// behind the popup.
		backgroundAlpha(0.40f);
		window.showAsDropDown(anchor);
	}

	/**
	 * 设置阴影背景
	 */
	private void backgroundAlpha(float bgAlpha) {
		WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
		lp.alpha = bgAlpha;
		activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		activity.getWindow().setAttributes(lp);
	}

	public interface CostTypeListener {
		void onType(int type);
	}

	class CostClickListener implements View.OnClickListener {

		private int index;

		CostClickListener(int index) {
			this.index = index;
		}

		@Override
		public void onClick(View v) {
			rlAll.setBackgroundColor(Color.WHITE);
			rlCharge.setBackgroundColor(Color.WHITE);
			rlCost.setBackgroundColor(Color.WHITE);

			ivAll.setVisibility(View.GONE);
			ivCharge.setVisibility(View.GONE);
			ivCost.setVisibility(View.GONE);

			v.setBackgroundColor(Color.parseColor("#f4f4f4"));
			// Each row layout must contain a child tagged "iv". findViewWithTag returns null when
			// it doesn't, and this call then throws NullPointerException.
			v.findViewWithTag("iv").setVisibility(View.VISIBLE);

			// index is ALL, RECHARGE or COST (0, 1 or 2), fixed when the listener was created. It
			// is reported before the popup closes.
			costTypeListener.onType(index);
			window.dismiss();
		}
	}
}
