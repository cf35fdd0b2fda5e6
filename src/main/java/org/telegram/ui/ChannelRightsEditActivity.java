/*
 * Edits one member's rights: type 0 shows the three admin flags and any other type the two ban
 * flags, each as a toggle row, and Save reports the result to the delegate and closes the screen.
 */
package org.telegram.ui;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import org.telegram.messenger.LocaleController;
import org.telegram.messenger.R;
import org.telegram.tgnet.TLRPC$TL_channelAdminRights;
import org.telegram.tgnet.TLRPC$TL_channelBannedRights;
import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.Cells.TextDetailCheckCell;

public class ChannelRightsEditActivity extends BaseFragment {
    private final int type;
    /**
     * Order is delete, ban, pin; all false when no admin rights are given.
     */
    private final boolean[] admin;
    /**
     * Order is view then send; both false when no ban rights are given.
     */
    private final boolean[] banned;
    private ChannelRightsEditActivity$ChannelRightsEditActivityDelegate delegate;

    public ChannelRightsEditActivity(int user_id, int chat_id, TLRPC$TL_channelAdminRights rightsAdmin, TLRPC$TL_channelBannedRights rightsBanned, int type, boolean edit) {
        super(null);
        this.type = type;
        admin = rightsAdmin == null ? new boolean[3] : new boolean[]{rightsAdmin.delete_messages, rightsAdmin.ban_users, rightsAdmin.pin_messages};
        banned = rightsBanned == null ? new boolean[2] : new boolean[]{rightsBanned.view_messages, rightsBanned.send_messages};
    }

    public void setDelegate(ChannelRightsEditActivity$ChannelRightsEditActivityDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public View createView(Context context) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        // values refers to admin or banned itself, so toggles change the array that Save reads.
        boolean[] values = type == 0 ? admin : banned;
        // The chosen resource array needs at least as many names as values has entries.
        String[] names = context.getResources().getStringArray(type == 0 ? R.array.AdminRights : R.array.BannedRights);
        for (int a = 0; a < values.length; a++) {
            int index = a;
            TextDetailCheckCell cell = new TextDetailCheckCell(context);
            cell.setTextAndValueAndCheck(names[a], null, values[a]);
            cell.setOnClickListener(v -> cell.setChecked(values[index] = !values[index]));
            layout.addView(cell);
        }
        layout.addView(ChatActivity.button(context, LocaleController.getString("Save", R.string.Save), v -> {
            // Both rights objects are always built, so the list not shown goes back unchanged.
            TLRPC$TL_channelAdminRights adminRights = new TLRPC$TL_channelAdminRights();
            adminRights.delete_messages = admin[0];
            adminRights.ban_users = admin[1];
            adminRights.pin_messages = admin[2];
            TLRPC$TL_channelBannedRights bannedRights = new TLRPC$TL_channelBannedRights();
            bannedRights.view_messages = banned[0];
            bannedRights.send_messages = banned[1];
            // Type 0 gives 1 if any admin flag is set; otherwise 1 unless view_messages is set, so
            // banned {true, false} gives 0.
            int rights = type == 0 ? (admin[0] || admin[1] || admin[2] ? 1 : 0) : (banned[0] ? 0 : 1);
            // delegate must be set before Save is tapped.
            delegate.didSetRights(rights, adminRights, bannedRights);
            finishFragment();
        }));
        fragmentView = layout;
        return layout;
    }
}
