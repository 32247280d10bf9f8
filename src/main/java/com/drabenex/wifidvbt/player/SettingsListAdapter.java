/*
 * Renders each string row of a settings list as one text view in a custom item layout, styled with
 * the light font. getView inflates its own layout, so the 0 resource passed to ArrayAdapter is not
 * used for rows.
 */
package com.drabenex.wifidvbt.player;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.drabenex.wifidvbt.R;
import com.drabenex.wifidvbt.util.FontManager;

public class SettingsListAdapter extends ArrayAdapter<String> {
    
    public SettingsListAdapter(Context context) {
        super(context, 0);
    }
    
    private void applyFont(TextView view) {
        FontManager.ROBOTO_LIGHT.apply(view);
    }
    
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView titleView = null;
        
        // A recycled row keeps its TextView in the tag, so inflation and font setup happen once
        // per row view rather than once per bind.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater)
                    getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // The layout is inflated with no parent, so the layout params on the item layout's
            // root are not applied.
            convertView = inflater
                    .inflate(R.layout.player_settings_list_item, null);
            
            titleView = (TextView) convertView.findViewById(R.id.txt_title);
            applyFont(titleView);
            
            convertView.setTag(titleView);
        } else {
            titleView = (TextView) convertView.getTag();
        }
        
        // getItem returns the string at that position, in the order setItems added it.
        titleView.setText(getItem(position));
        
        return convertView;
    }
}
