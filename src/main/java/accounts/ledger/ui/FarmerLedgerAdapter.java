/*
 * Lists one row per farmer ledger entry, showing the farmer name with code and a signed, colored
 * balance, and forwards row taps to the listener. The constructor takes a single object that
 * serves as both the activity and the click listener.
 */
package accounts.ledger.ui;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.core.entity.obj.FarmerLedgerObj;
import com.lanterel.smartfarm.modules.base.BaseActivity;
import com.lanterel.smartfarm.modules.views.AdvancedTextView;

import app.farmer.form.FormTextUtils;
import app.util.AppUtils;
import app.util.NumberFormatUtils;

import java.util.ArrayList;
import java.util.List;

public class FarmerLedgerAdapter extends RecyclerView.Adapter {

    public BaseActivity activity;
    public OnLedgerItemClickListener listener;
    public List<FarmerLedgerObj> items;
    public String suffix;

    /**
     * The argument must be a BaseActivity that also implements OnLedgerItemClickListener;
     * otherwise a cast here throws ClassCastException.
     */
    public FarmerLedgerAdapter(Object context, String suffix) {
        this.activity = (BaseActivity) context;
        this.listener = (OnLedgerItemClickListener) context;
        this.suffix = suffix;
        this.items = new ArrayList<>();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        final int pos = viewHolder.getAdapterPosition();
        final FarmerLedgerObj farmerLedgerObj = items.get(pos);
        String farmerCode = farmerLedgerObj.getFarmerCode();
        // A null or empty code shows the nalabel string inside the brackets.
        if (farmerCode == null || farmerCode.isEmpty()) {
            farmerCode = activity.getString(R.string.nalabel);
        }
        viewHolder.farmerNameText.setText(farmerLedgerObj.getFarmerName() + " (" + farmerCode + ")");
        int colorId;
        // Balance is debit minus credit. Debit 500 and credit 800 give -300, shown in orange as
        // AppUtils.signSymbol's sign, then the suffix, then 300 formatted for the locale. Zero or
        // above is green.
        double balance = farmerLedgerObj.getDebitAmount() - farmerLedgerObj.getCreditAmount();
        if (balance >= 0) {
            colorId = R.color.trueGreen;
        } else {
            colorId = R.color.orange1;
        }
        viewHolder.balanceText.setText(String.format("%s%s %s", AppUtils.signSymbol(balance), suffix,
                NumberFormatUtils.formatDouble(Math.abs(balance), activity.getLocale())));
        viewHolder.balanceText.setTextColor(activity.getResources().getColor(colorId));

        // The click reports the position passed to this bind call, together with the bound entry.
        viewHolder.itemView.setOnClickListener(view -> listener.onItemClick(position, farmerLedgerObj));
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = FormTextUtils.inflateView(parent, R.layout.farmer_ledger_row_item, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public int getItemCount() {
        return this.items != null ? this.items.size() : 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public AdvancedTextView farmerNameText;
        public AdvancedTextView balanceText;

        public ViewHolder(View v) {
            super(v);
            farmerNameText = v.findViewById(R.id.atvFarmerNameWithCode);
            balanceText = v.findViewById(R.id.atvBalance);
        }
    }

    public interface OnLedgerItemClickListener {
        void onItemClick(int position, FarmerLedgerObj payableObj);
    }
}
