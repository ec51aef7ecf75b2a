package jalritro.driverhandbook.roadsign;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import jalritro.driverhandbook.R;
import jalritro.driverhandbook.utils.ImageLoader;

/**
 * Binds one category's texts and asset images into grid items. The item count equals the number of
 * texts. The position is both the text index and, plus one, the asset number.
 */
public class RoadSignAdapter extends RecyclerView.Adapter {

    /**
     * The {@link Context} in which the adapter is used.
     */
    private Context context;

    /**
     * An array which holds the text descriptions of each sign.
     */
    private String[] signTexts;

    /**
     * @value the type of road signs.
     */
    private int signType;

    /**
     * Allows easy access to click events on a particular sign.
     */
    SignClickCallback listener;

    public RoadSignAdapter(Context context, String[] signTexts, int signType) {
        this.context = context;
        this.signTexts = signTexts;
        this.signType = signType;
    }

    /**
     * Method to create the view holder to display road signs.
     *
     * @param viewGroup the view holder list
     * @param viewType  the view type of the new view
     * @return view holder
     */
    public SignViewHolder createSignHolder(ViewGroup viewGroup, int viewType) {
        View itemView = LayoutInflater
                .from(this.context)
                .inflate(R.layout.list_item_road_sign, viewGroup, false);

        return new SignViewHolder(itemView);
    }

    /**
     * Overridden method for {@link RoadSignAdapter#createSignHolder(ViewGroup, int)}
     *
     * @param viewGroup the view holder list.
     * @param viewType  the view type of the new view.
     * @return view holder
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return createSignHolder(viewGroup, viewType);
    }

    /**
     * Method to bind a particular sign for a particular position in array
     *
     * @param signViewHolder the view holder to use with the position
     * @param position       the position of the sign
     */
    public void bindSign(SignViewHolder signViewHolder, int position) {
        // Example: position 4 of type 1 shows signTexts[4] and prohibitory_signs/5.png, requested
        // at the road_sign_width by road_sign_height size.
        signViewHolder.getDescriptionText().setText(signTexts[position]);
        ImageView imageView = signViewHolder.getSignImage();

        ImageLoader imageLoader = new ImageLoader();
        switch (signType) {
            case 0:
                imageLoader.loadImage("warning_signs/" + (position + 1) + ".png", imageView, context.getResources().getDimensionPixelSize(R.dimen.road_sign_width), context.getResources().getDimensionPixelSize(R.dimen.road_sign_height));
                break;
            case 1:
                imageLoader.loadImage("prohibitory_signs/" + (position + 1) + ".png", imageView, context.getResources().getDimensionPixelSize(R.dimen.road_sign_width), context.getResources().getDimensionPixelSize(R.dimen.road_sign_height));
                break;
            case 2:
                imageLoader.loadImage("mandatory_signs/" + (position + 1) + ".png", imageView, context.getResources().getDimensionPixelSize(R.dimen.road_sign_width), context.getResources().getDimensionPixelSize(R.dimen.road_sign_height));
                break;
            // An unknown type loads no image, so a recycled holder keeps its earlier image.
            default:
                break;
        }
        // A new listener on every bind keeps the captured position in step with recycled holders.
        signViewHolder.getItemView().setOnClickListener(new AdapterItemClickListener(this, position));
    }

    /**
     * Overridden method for {@link RoadSignAdapter#bindSign(SignViewHolder, int)}
     *
     * @param viewHolder the view holder to use
     * @param position   the position
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        bindSign((SignViewHolder) viewHolder, position);
    }

    /**
     * A setter method to specify the callback for the view holder click event.
     *
     * @param listener the {@link SignClickCallback} to specify
     */
    public void setOnSignClickListener(SignClickCallback listener) {
        // The listener may be set after the adapter is attached; clicks before that are dropped.
        this.listener = listener;
    }

    /**
     * A getter method to specify the number of items held by the adapter.
     *
     * @return an int specifying the number of items
     */
    @Override
    public int getItemCount() {
        // The texts array must be set, because its length is the item count.
        return this.signTexts.length;
    }
}
