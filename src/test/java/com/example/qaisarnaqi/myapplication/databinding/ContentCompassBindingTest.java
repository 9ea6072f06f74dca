/*
 * Robolectric tests of the generated ContentCompassBinding. When inflated into a parent with
 * attach set, every public instance field must be non-null, and the id lookups must give the same
 * views as the binding. Binding a plain view must fail.
 */
package com.example.qaisarnaqi.myapplication.databinding;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.example.qaisarnaqi.myapplication.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

@RunWith(RobolectricTestRunner.class)
public class ContentCompassBindingTest {

    final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void inflateGivesAFieldForEachViewOfTheLayout() throws Exception {
        FrameLayout parent = new FrameLayout(activity);
        ContentCompassBinding binding = ContentCompassBinding.inflate(activity.getLayoutInflater(), parent, true);
        // getFields lists only public fields, inherited ones included. Static ones are skipped
        // because they belong to no binding instance. The field name serves as the failure
        // message.
        for (Field field : ContentCompassBinding.class.getFields()) {
            if (!Modifier.isStatic(field.getModifiers())) {
                assertNotNull(field.getName(), field.get(binding));
            }
        }
        // assertSame requires the binding to hold the very views attached under the parent, not
        // other instances.
        assertSame(parent.findViewById(R.id.txtDegree), binding.txtDegree);
        assertSame(parent.findViewById(R.id.adView), binding.adView);
    }

    @Test
    public void bindThrowsOverAViewWithoutTheLayoutsTag() {
        // A freshly made View has no layout tag, so no binding can be matched to it.
        assertThrows(RuntimeException.class, () -> ContentCompassBinding.bind(new View(activity)));
    }
}
