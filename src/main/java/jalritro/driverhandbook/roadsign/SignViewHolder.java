package jalritro.driverhandbook.roadsign;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import jalritro.driverhandbook.R;

/**
 * Holds one grid item's image and description views. They are looked up once when the holder is
 * created, so each rebind only sets content.
 */
public class SignViewHolder extends RecyclerView.ViewHolder {

    /**
     * The {@link TextView} which displays the description of a sign.
     */
    private TextView descriptionText;

    /**
     * The {@link ImageView} for the sign.
     */
    private ImageView signImage;

    /**
     * The {@link View} of the {@link RecyclerView} item.
     */
    private View itemView;

    public SignViewHolder(View itemView) {
        super(itemView);
        this.itemView = itemView;
        // list_item_road_sign must contain R.id.sign and R.id.description, or the getters return
        // null.
        signImage = (ImageView) itemView.findViewById(R.id.sign);
        descriptionText = (TextView) itemView.findViewById(R.id.description);
    }

    /**
     * Getter method to retrieve the {@link TextView} for the sign description.
     *
     * @return the {@link TextView} contain the text description of the sign
     */
    public TextView getDescriptionText() {
        return descriptionText;
    }

    /**
     * Gets the item view of the {@link RecyclerView} item.
     *
     * @return the {@link View} of the {@link RecyclerView} item
     */
    public View getItemView() {
        return itemView;
    }

    /**
     * Getter method to retrieve the {@link ImageView} for the sign.
     *
     * @return the {@link ImageView} for the sign to retrieve
     */
    public ImageView getSignImage() {
        return signImage;
    }
}
