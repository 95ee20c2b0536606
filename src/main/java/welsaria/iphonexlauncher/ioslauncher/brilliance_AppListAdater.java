/*
 * Adapts a list of brilliance_AppObject entries to an AdapterView, each cell a fixed-height item
 * with an icon and a label. Clicking a cell launches that app through its package's launch intent.
 * Long-pressing asks for confirmation, then starts the system uninstall screen for the package and
 * drops the entry from the list. The constructor keeps a reference to the caller's list, so a
 * removal here changes that same list, and notifyDataSetChanged redraws from it.
 */
package welsaria.iphonexlauncher.ioslauncher;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import welsaria.iphonexlauncher.ioslauncher.brilliance_model.brilliance_AppObject;

import java.util.List;

class brilliance_AppListAdater extends BaseAdapter {

    Context context;
    List<brilliance_AppObject> appList;
    private Bitmap icon;
    private BitmapDrawable iconDrawable;
    /**
     * Height in pixels applied to each cell's root layout, supplied by the caller.
     */
    int cellHeight ;

    public brilliance_AppListAdater(Context context,List<brilliance_AppObject> appList,int cellHeight){
        this.context = context;
        this.appList = appList;
        this.cellHeight = cellHeight;
    }
    @Override
    public int getCount() {
        return appList.size();
    }

    @Override
    public Object getItem(int position) {
        return appList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Uses the position as the id, so ids shift when an entry is removed.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View layout = convertView;

        // Inflates only when no recycled view is given. Otherwise the old view is rebound, which
        // is why the layout, icon, label and both listeners below are reset on every call.
        if(convertView == null){
            layout = LayoutInflater.from(context).inflate(R.layout.brilliance_layout_app_item, parent, false);
        }
        LinearLayout appLayout = layout.findViewById(R.id.layoutAppItem);
        // Width wraps the content and height is forced to cellHeight. For example, 200 gives every
        // cell a 200-pixel height whatever the label length.
        appLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, cellHeight));
        TextView label = layout.findViewById(R.id.tv_app_label);
       ImageView imageView = layout.findViewById(R.id.imageViewApp);
       // Icon choice keys on the label, not the package name.
       setAppIcon(appList.get(position).getName(),imageView,position);
        label.setText(appList.get(position).getName());

        // The listeners capture this call's position. Views are rebound on each getView, so the
        // captured index is the entry shown when the cell was bound.
        appLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {

                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setTitle("Uninstall App");
                builder.setMessage("Do you to uninstall "+appList.get(position).getName()+"?");
                builder.setPositiveButton("YES", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();

                        Intent intent = new Intent(Intent.ACTION_DELETE);
                        // The package: URI tells ACTION_DELETE which app to target.
                        intent.setData(Uri.parse("package:" + appList.get(position).getPackageName()));
                        context.startActivity(intent);
                        // The entry is removed right after the uninstall screen is started, before
                        // that screen returns any outcome. notifyDataSetChanged then rebinds the
                        // cells, so later entries move down one position.
                        appList.remove(position);
                        notifyDataSetChanged();
                    }
                });
                builder.setNegativeButton("NO", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });

                builder.show();
                // Returning true consumes the long press, so the click listener does not also
                // fire.
                return true;
            }
        });

        appLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The int and the String concatenate with no separator. For example, position 3
                // shows 3 followed directly by the package name.
                Toast.makeText(context, position+appList.get(position).getPackageName(), Toast.LENGTH_SHORT).show();
                Intent i = context.getPackageManager().getLaunchIntentForPackage(appList.get(position).getPackageName());

                // NEW_TASK allows starting from a non-Activity context. CLEAR_TOP removes
                // activities above an existing instance of the target so that instance comes
                // forward.
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(i);
            }
        });

        return layout;
    }

    /**
     * Maps a fixed set of labels, compared ignoring case, to bundled drawables; any other label
     * uses the icon loaded for the entry. A label of "chrome" gets ic_safari, while "Chrome Beta"
     * falls through to its own icon because the whole string must match.
     */
    private void setAppIcon(String appName, ImageView imageView, int position){
      if (appName.equalsIgnoreCase("Messages")){
          imageView.setImageResource(R.drawable.ic_messages);
      }else if (appName.equalsIgnoreCase("Settings")){
          imageView.setImageResource(R.drawable.ic_settings);
      }else if (appName.equalsIgnoreCase("Gallery")){
          imageView.setImageResource(R.drawable.ic_gallery);
      }else if (appName.equalsIgnoreCase("Contacts")){
          imageView.setImageResource(R.drawable.ic_contacts);
      }else if (appName.equalsIgnoreCase("Phone")){
          imageView.setImageResource(R.drawable.ic_phone);
      }else if (appName.equalsIgnoreCase("Email")){
          imageView.setImageResource(R.drawable.ic_mail);
      }else if (appName.equalsIgnoreCase("Camera")){
          imageView.setImageResource(R.drawable.ic_camera);
      }else if (appName.equalsIgnoreCase("Chrome")){
          imageView.setImageResource(R.drawable.ic_safari);
      }else if (appName.equalsIgnoreCase("Music")){
          imageView.setImageResource(R.drawable.ic_music);
      }else if (appName.equalsIgnoreCase("Maps")){
          imageView.setImageResource(R.drawable.ic_maps);
      }else if (appName.equalsIgnoreCase("Photos")){
          imageView.setImageResource(R.drawable.ic_photos);
      }else if (appName.equalsIgnoreCase("Video")){
          imageView.setImageResource(R.drawable.ic_videos);
      }else if (appName.equalsIgnoreCase("Clock")){
          imageView.setImageResource(R.drawable.ic_clock);
      }else if (appName.equalsIgnoreCase("Calculator")){
          imageView.setImageResource(R.drawable.ic_app_calculator);
      }else{
          imageView.setImageDrawable(appList.get(position).getImage());
      }


    }
}
