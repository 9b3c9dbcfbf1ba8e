/*
 * Zero-argument function object that builds a new VideoPicker each time it is invoked; its shared
 * INSTANCE is what VideoPicker's lazy holder calls.
 */
package he.chu.yang.whole.pickvideo;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class InstanceFactory extends Lambda<VideoPicker> implements Function0<VideoPicker> {
    public static final InstanceFactory INSTANCE = new InstanceFactory();

    InstanceFactory() {
        super(0);
    }

    @Override
    public final VideoPicker invoke() {
        return new VideoPicker();
    }
}
