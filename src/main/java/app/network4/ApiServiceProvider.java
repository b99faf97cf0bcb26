package app.network4;

import android.text.TextUtils;

import app.api.OnlineMusicApi;

import app.network.c_2;
import app.network.f0;
import app.network.g;
import app.network.j0_2;
import app.network.k0_2;
import app.network.k_2;
import app.network.w_2;

import cb.h_2;

import com.norderel.addmusictovideo.App;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executor;

import nh.q_2;
import nh.u_2;

public final class ApiServiceProvider {

    public OnlineMusicApi api;

    /**
     * Builds the API proxy once and caches it in api. Returns false while pendingValue is null or
     * empty, so callers must check the result before using api.
     */
    public final boolean ensureApi() {

        App app = App.instance;
        if (TextUtils.isEmpty(App.Instance.getApp().pendingValue)) {

            return false;

        } else if (this.api != null) {
            return true;
        } else {

            f0 platform = f0.c;
            ArrayList converterFactories = new ArrayList<>();
            ArrayList callAdapterFactories = new ArrayList<>();
            String baseUrl = App.Instance.getApp().pendingValue;
            Objects.requireNonNull(baseUrl, "baseUrl == null");
            q_2.a_2 urlBuilder = new q_2.a_2();
            urlBuilder.b(null, baseUrl);
            q_2 url = urlBuilder.a();
            List<String> pathSegments = url.f;
            // A base path ending in / leaves an empty last segment; any other base is rejected
            // here.
            if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
                throw new IllegalArgumentException("baseUrl must end in /: " + url);
            }
            h_2 gson = new h_2();
            converterFactories.add(new ci.a_2(gson));
            u_2 client = new u_2();
            Executor callbackExecutor = platform.a();
            ArrayList adapterFactories = new ArrayList<>(callAdapterFactories);
            k_2 defaultAdapterFactory = new k_2(callbackExecutor);
            int java8Types = platform.a ? 1 : 0;
            // When platform.a is set, g.a goes ahead of the default adapter factory.
            adapterFactories.addAll(java8Types != 0 ? Arrays.asList(new c_2.a_2[]{g.a, defaultAdapterFactory}) : Collections.singletonList(defaultAdapterFactory));
            ArrayList allConverterFactories = new ArrayList<>(converterFactories.size() + 1 + java8Types);
            // Converter order is bi.a_2 first, then the gson one, then w_2.a only when platform.a
            // is set.
            allConverterFactories.add(new bi.a_2());
            allConverterFactories.addAll(converterFactories);
            allConverterFactories.addAll(java8Types != 0 ? Collections.singletonList(w_2.a) : Collections.emptyList());
            k0_2 retrofit = new k0_2(client, url, Collections.unmodifiableList(allConverterFactories), Collections.unmodifiableList(adapterFactories), callbackExecutor);

            if (!OnlineMusicApi.class.isInterface()) {
                throw new IllegalArgumentException("API declarations must be interfaces.");
            }
            // Rejects generic service interfaces, including inherited ones
            ArrayDeque deque = new ArrayDeque<>(1);
            deque.add(OnlineMusicApi.class);
            while (!deque.isEmpty()) {
                Class candidate = (Class) deque.removeFirst();
                if (candidate.getTypeParameters().length != 0) {
                    StringBuilder builder = new StringBuilder("Type parameters are unsupported on ");
                    builder.append(candidate.getName());
                    if (candidate != OnlineMusicApi.class) {
                        builder.append(" which is an interface of ");
                        builder.append(OnlineMusicApi.class.getName());
                    }
                    throw new IllegalArgumentException(builder.toString());
                }
                Collections.addAll(deque, candidate.getInterfaces());
            }
            // When retrofit.g is set, each non-static declared method goes through retrofit.b
            // before the proxy is made. Default methods are skipped only when platform.a is set.
            if (retrofit.g) {
                f0 currentPlatform = f0.c;
                for (Method method : OnlineMusicApi.class.getDeclaredMethods()) {
                    if (!(currentPlatform.a && method.isDefault()) && !Modifier.isStatic(method.getModifiers())) {
                        retrofit.b(method);
                    }
                }
            }

            // All calls on api go through the j0_2 handler built on retrofit.
            this.api = (OnlineMusicApi) Proxy.newProxyInstance(OnlineMusicApi.class.getClassLoader(), new Class[]{OnlineMusicApi.class}, new j0_2(retrofit));
            return true;
        }
    }
}
