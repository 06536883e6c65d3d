/*
 * Lists a VIP card's balance change records, one row each, showing the record's title, remark,
 * creation time and a signed amount. The text calls are chained because each setText on
 * BaseViewHolder returns the same holder.
 */
package com.sybetra.music.training.me.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sybetra.music.training.R;
import com.sybetra.music.training.me.bean.VipDetailBean;

public class VipCostDetailAdapter extends BaseQuickAdapter<VipDetailBean.MemberCardMoneyUpdateRecordListBean, BaseViewHolder> {

    public VipCostDetailAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, VipDetailBean.MemberCardMoneyUpdateRecordListBean memberCardMoneyUpdateRecordListBean) {
        // OperationType 0 gets "+" and any other value "-"; for example amount 50 with type 1
        // shows "-50".
        String s=memberCardMoneyUpdateRecordListBean.getOperationType()==0?"+":"-";
        helper.setText(R.id.tv_cost_name,memberCardMoneyUpdateRecordListBean.getRechargeConsume())
        .setText(R.id.tv_cost_description,memberCardMoneyUpdateRecordListBean.getRemark())
        .setText(R.id.tv_cost_date,memberCardMoneyUpdateRecordListBean.getCreateTime())
        .setText(R.id.tv_cost_value,s+memberCardMoneyUpdateRecordListBean.getAmount());
    }
}
