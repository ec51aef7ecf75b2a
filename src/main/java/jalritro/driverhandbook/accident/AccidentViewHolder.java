/*
 * Holds one accident grid cell and looks up its image view once at creation, so binding needs no
 * repeated view lookup.
 */
package jalritro.driverhandbook.accident;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import jalritro.driverhandbook.R;

public class AccidentViewHolder extends RecyclerView.ViewHolder
{
    ImageView imageView;
    
    public AccidentViewHolder(final View view) {
        super(view);
        this.imageView = (ImageView)view.findViewById(R.id.road_accident_imgView);
    }
    
    public ImageView getImageView() {
        return this.imageView;
    }
}
