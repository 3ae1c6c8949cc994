package com.lorronex.common.base;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Finds the view model class a screen declares as a type argument of its base class, e.g.
 * NewsListViewModel for NewsListFragment extends BaseColumnFragment<Binding, NewsListViewModel, NewsModel>.
 */
final class ViewModelClassFinder {

    private ViewModelClassFinder() {
    }

    @SuppressWarnings("unchecked")
    static Class<? extends BaseViewModel> find(Class<?> screenClass, Class<?> baseClass) {
        Class<?> current = screenClass;
        while (current != null && current != baseClass && current != Object.class) {
            Type superType = current.getGenericSuperclass();
            if (superType instanceof ParameterizedType) {
                for (Type argument : ((ParameterizedType) superType).getActualTypeArguments()) {
                    Type raw = argument instanceof ParameterizedType ? ((ParameterizedType) argument).getRawType() : argument;
                    if (raw instanceof Class && BaseViewModel.class.isAssignableFrom((Class<?>) raw)) {
                        return (Class<? extends BaseViewModel>) raw;
                    }
                }
            }
            current = current.getSuperclass();
        }
        return BaseViewModel.class;
    }
}
