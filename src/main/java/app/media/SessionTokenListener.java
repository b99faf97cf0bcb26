package app.media;

import ah.i_2;

public final class SessionTokenListener<TResult> implements f8.c_2 {
    public final sg.d_2<String> consumer;
    public final ah.o_2<String> holder;
    public final ab.c_2 provider;

    public SessionTokenListener(ah.o_2 resultHolder, ab.c_2 tokenProvider, sg.h_2 continuation) {
        this.holder = resultHolder;
        this.provider = tokenProvider;
        this.consumer = continuation;
    }

    /**
     * The token is stored in the holder before the consumer gets it, so anything the consumer
     * triggers already sees it there.
     */
    @Override
    public final void a(f8.g it) {
        i_2.f(it, "it");
        String token = this.provider.d();
        this.holder.u = token;
        this.consumer.f(token);
    }
}
