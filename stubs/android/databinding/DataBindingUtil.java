// Stand-in for the data-binding runtime's DataBindingUtil. With no generated mapper, a layout's root tag
// ("layout/content_compass_0") names its binding class (<package>.databinding.ContentCompassBinding).
package android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class DataBindingUtil {
    public static DataBindingComponent getDefaultComponent() {
        return null;
    }

    /**
     * Unlike the library, whose generated mapper goes by layout id, this stub goes by the root's
     * tag alone and throws RuntimeException when no binding class matches.
     */
    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent,
                                                        boolean attachToParent, DataBindingComponent bindingComponent) {
        View root = inflater.inflate(layoutId, parent, attachToParent);
        if (attachToParent) {
            root = parent.getChildAt(parent.getChildCount() - 1);
        }
        String tag = String.valueOf(root.getTag());
        StringBuilder name = new StringBuilder(root.getContext().getPackageName()).append(".databinding.");
        for (String word : tag.substring(tag.indexOf('/') + 1, tag.lastIndexOf('_')).split("_")) {
            name.append(Character.toUpperCase(word.charAt(0))).append(word.substring(1));
        }
        try {
            return (T) Class.forName(name.append("Binding").toString())
                    .getMethod("bind", View.class, DataBindingComponent.class).invoke(null, root, bindingComponent);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("no binding for layout tag " + tag, e);
        }
    }
}
