// Writes a view binding class for each layout in src/main/res/layout, as Android's build does: a field an android:id.
import java.nio.file.*;
import java.util.regex.*;

/**
 * Paths are relative to the working directory, so this runs from the module root. Each entry in
 * the layout folder gives one class, and writeString replaces any file an earlier run left.
 */
public class GenBindings {
    public static void main(String[] args) throws Exception {
        Path out = Files.createDirectories(Path.of("target/gen/com/zaltabex/module_home/databinding"));
        for (Path layout : Files.newDirectoryStream(Path.of("src/main/res/layout"))) {
            String name = layout.getFileName().toString().replace(".xml", ""), fields = "", finds = "";
            // Uppercases the first character and each character after an underscore, dropping the
            // underscores: item_guanqia gives ItemGuanqia, then ItemGuanqiaBinding.
            String cls = Pattern.compile("(?:^|_)(.)").matcher(name).replaceAll(m -> m.group(1).toUpperCase()) + "Binding";
            // Group 1 is the tag name and group 2 the id. Only ids written as @+id/ inside the
            // same tag, before its first '>', are found.
            Matcher view = Pattern.compile("<([\\w.]+)[^>]*?android:id=\"@\\+id/(\\w+)\"").matcher(Files.readString(layout));
            while (view.find()) {
                // A bare tag such as TextView becomes android.widget.TextView, and a dotted name
                // is kept as written.
                String type = view.group(1).contains(".") ? view.group(1) : "android.widget." + view.group(1), id = view.group(2);
                fields += "public final " + type + " " + id + ";\n";
                finds += id + " = root.findViewById(R.id." + id + ");\n";
            }
            // The generated inflate always inflates with attachToRoot false. It adds the root to
            // the parent itself only when attach is true.
            Files.writeString(out.resolve(cls + ".java"), """
                package com.zaltabex.module_home.databinding;
                import android.view.*;
                import com.zaltabex.module_home.R;
                public final class %1$s implements androidx.viewbinding.ViewBinding {
                private final View root;
                %3$s
                private %1$s(View root) {
                this.root = root;
                %4$s}
                public View getRoot() { return root; }
                public static %1$s inflate(LayoutInflater inflater) { return inflate(inflater, null, false); }
                public static %1$s inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
                View root = inflater.inflate(R.layout.%2$s, parent, false);
                if (attach) parent.addView(root);
                return new %1$s(root);
                }
                }
                """.formatted(cls, name, fields, finds));
        }
    }
}
